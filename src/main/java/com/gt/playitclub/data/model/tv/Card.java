package com.gt.playitclub.data.model.tv;

import java.io.Serializable;

/**
 * Element of GameDetail's "characters" and "recommended" lists; nothing reads its content.
 */
public class Card implements Serializable {
}
