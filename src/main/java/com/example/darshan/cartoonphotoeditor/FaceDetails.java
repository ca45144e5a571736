/*
 * Keeps one face's centre and size and gives out what a face effect reads: a new PointF on each
 * call, a fixed strength of 0.5, and a radius twice the size (size 0.1 gives radius 0.2).
 */
package com.example.darshan.cartoonphotoeditor;

import android.graphics.PointF;

// A detected face: centre and size relative to the picture.
public class FaceDetails {

    private final float x;
    private final float y;
    private final float size;

    public FaceDetails(float x, float y, float size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }

    public PointF getCenter() {
        return new PointF(x, y);
    }

    public float getStrength() {
        return 0.5f;
    }

    public float getRadius() {
        return size * 2;
    }
}
