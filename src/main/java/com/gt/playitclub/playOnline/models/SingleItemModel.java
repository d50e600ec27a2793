/*
 * Model holding one item's name, readable through getName.
 */
package com.gt.playitclub.playOnline.models;

public class SingleItemModel {

    private String name;

    public String getName() {
        return name;
    }
}
