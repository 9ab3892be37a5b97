/*
 * Holds a color as both its text form and its packed ARGB int from Android's Color.parseColor;
 * only the one-argument constructor derives the int from the text.
 */
package com.garrilin.streannott.model.misc;

import android.graphics.Color;

public class ColorVal {

    String hex;
    int val;

    public static final ColorVal BLACK = new ColorVal("#000000", Color.parseColor("#000000"));
    public static final ColorVal WHITE = new ColorVal("#ffffff", Color.parseColor("#ffffff"));

    /**
     * Leaves hex null and val zero until the setters fill them.
     */
    public ColorVal() { }

    public ColorVal(String hex, int val) {
        this.hex = hex;
        this.val = val;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unrecognized string, so no object is
     * built.
     */
    public ColorVal(String hex) throws Exception{
        this.hex = hex;
        this.val = Color.parseColor(hex);
    }

    public String getHex() {
        return hex;
    }

    public void setHex(String hex) {
        this.hex = hex;
    }

    public int getVal() {
        return val;
    }

    /**
     * Neither setter updates the other field.
     */
    public void setVal(int val) {
        this.val = val;
    }

    @Override
    public String toString() {
        return "ColorVal{" +
                "hex='" + hex + '\'' +
                ", val=" + val +
                '}';
    }
}
