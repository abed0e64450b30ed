/*
 * A prompt view inflated from a layout, with a title and either a lone retry button or a
 * cancel/confirm pair, chosen by setRetryEnable. Each of the three buttons forwards its click to
 * the single NetworkToastListener given through setNetWorkCallBack. That listener must be set
 * before any click, because onClick calls it unchecked.
 */
package com.solrino.usedcar.videoplaylib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 移动网络播放的提示View
 */

public class NetworkToastView extends FrameLayout implements View.OnClickListener {

    private View rootView;
    private NetworkToastListener listener;
    private TextView retryView, cancelView, confirmView, titleView;
    private LinearLayout buttonLayout;


    public NetworkToastView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.xin_network_toast, this, true);
        buttonLayout = (LinearLayout) rootView.findViewById(R.id.confirm_cancel);
        titleView = (TextView) rootView.findViewById(R.id.toast_title);
        retryView = (TextView) rootView.findViewById(R.id.retry);
        cancelView = (TextView) rootView.findViewById(R.id.cancel);
        confirmView = (TextView) rootView.findViewById(R.id.confirm);

        retryView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches by view id. Only the three buttons register this listener, so each click maps
        // to exactly one callback.
        if (id == R.id.cancel) {
            listener.onCancel();
        } else if (id == R.id.confirm) {
            listener.onConfirm();
        } else if (id == R.id.retry) {
            listener.onRetry();
        }
    }

    /**
     * 设置按钮的监听
     *
     * @param listener
     */
    public void setNetWorkCallBack(NetworkToastListener listener) {
        this.listener = listener;
    }

    public interface NetworkToastListener {
        void onRetry();

        void onCancel();

        void onConfirm();
    }


    public void setToastTitle(String toastTitle) {
        titleView.setText(toastTitle);
    }

    /**
     * 设置是否只显示重试按钮，否则显示取消确认按钮
     */

    public void setRetryEnable(boolean retryEnable) {
        // After this call exactly one group is visible. True hides the cancel/confirm row and
        // shows retry, and false does the reverse.
        if (retryEnable) {
            buttonLayout.setVisibility(GONE);
            retryView.setVisibility(VISIBLE);
        } else {
            retryView.setVisibility(GONE);
            buttonLayout.setVisibility(VISIBLE);
        }
    }


}
