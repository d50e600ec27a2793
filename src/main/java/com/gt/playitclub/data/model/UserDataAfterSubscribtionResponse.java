package com.gt.playitclub.data.model;

/**
 * The session given once a subscription is paid: the same fields as a login, saved the same way.
 */
public class UserDataAfterSubscribtionResponse extends LoginResponse {
}
