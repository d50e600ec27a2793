/*
 * An empty class with no fields, so any JSON mapped to it yields nothing.
 */
package com.gt.playitclub.data.model;

public class MoreGameResponse {

}
