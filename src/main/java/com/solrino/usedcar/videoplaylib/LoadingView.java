/*
 * Inflates the xin_loading layout into itself on construction and adds no behavior beyond showing
 * that layout.
 */
package com.solrino.usedcar.videoplaylib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 视频缓存加载View
 */

public class LoadingView extends RelativeLayout {

    View loadingView;

    public LoadingView(Context context) {
        super(context);
        init(context);
    }


    private void init(Context context) {
        loadingView = LayoutInflater.from(context).inflate(R.layout.xin_loading, this, true);
    }

}
