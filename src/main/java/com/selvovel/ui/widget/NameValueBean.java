package com.selvovel.ui.widget;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A named option with its request value and an optional icon resource (0 = none), as shown by the
 * sort bar and the choice views. Two beans are equal when their values are equal.
 */
public class NameValueBean implements Cloneable, Serializable {
    public int icon;
    public String name;
    public String value;
    public String pic;

    public NameValueBean() {
    }

    public NameValueBean(int icon, String name, String value) {
        this.icon = icon;
        this.name = name;
        this.value = value;
    }

    @Override
    public NameValueBean clone() {
        NameValueBean copy = new NameValueBean(icon, name, value);
        copy.pic = pic;
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NameValueBean)) {
            return false;
        }
        return TextUtils.equals(value, ((NameValueBean) o).value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
