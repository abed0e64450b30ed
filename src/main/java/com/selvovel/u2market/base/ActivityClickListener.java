/*
 * Click listener that also exposes getActivity, returning a T; BaseActivity binds T to itself.
 */
package com.selvovel.u2market.base;

import android.view.View;

public interface ActivityClickListener<T> extends View.OnClickListener{
    T getActivity();
}
