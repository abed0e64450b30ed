package com.calranix.gpuimage.filter;

import android.graphics.ColorMatrix;

/**
 * A colour filter for the frames: a 4x5 colour matrix, set up for the view size it draws at.
 */
public class ImageFilter {
    private final ColorMatrix colorMatrix = new ColorMatrix();
    private String name = "";
    private int width;
    private int height;

    public ColorMatrix getColorMatrix() {
        return colorMatrix;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * True for the original picture (identity matrix).
     */
    public boolean isIdentity() {
        return colorMatrix.equals(new ColorMatrix());
    }
}
