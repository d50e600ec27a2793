package com.gt.playitclub.wheel.lib;

/**
 * One sector of the wheel: its label, an icon resource (0 for none; not drawn) and its colour.
 */
public class LuckyItem {
    public String topText;
    public int icon;
    public int color;
}
