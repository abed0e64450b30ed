package com.selvovel.ownerrent.findcar;

import android.widget.ImageView;

import com.selvovel.ui.widget.NameValueBean;

/**
 * Loads the picture of a car-mode option (NameValueBean.pic) into its view.
 */
public interface CarModeImageLoader {
    void loadImage(ImageView imageView, NameValueBean bean);
}
