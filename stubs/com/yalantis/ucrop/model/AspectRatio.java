// Replacement for uCrop's AspectRatio, written for this app: one named ratio offered to the crop
// screen.
package com.yalantis.ucrop.model;

public class AspectRatio {

    public final float x;
    public final float y;

    public AspectRatio(String title, float x, float y) {
        this.x = x;
        this.y = y;
    }
}
