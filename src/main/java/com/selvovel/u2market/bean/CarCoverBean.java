/*
 * Serializable set of edges (top, bottom, left, right) plus level and position ints, all of them
 * public fields.
 */
package com.selvovel.u2market.bean;

import java.io.Serializable;

public class CarCoverBean implements Serializable {

    /**
     * bottom and level have setters only, so read them through the public fields.
     */
    public int bottom;

    public double left;

    public int level;

    public int position;

    public double right;

    public int top;

    public double getLeft() {
        return left;
    }

    public int getPosition() {
        return position;
    }

    public int getTop() {
        return top;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setLeft(double left) {
        this.left = left;
    }

    /**
     * The int overload widens to double, so setLeft(3) stores 3.0; setRight works the same way.
     */
    public void setLeft(int left) {
        this.left = (double) left;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRight(double right) {
        this.right = right;
    }

    public void setRight(int right) {
        this.right = (double) right;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
