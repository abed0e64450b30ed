/*
 * Full-screen popup that loads one image URL into a zoomable PhotoView over a half-transparent
 * black background. It closes when the photo or the background view is tapped. setupView is called
 * from the constructor after imageUrl is stored, because the image load reads that field.
 */
package com.selvovel.dbm.ui.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.utils.ImageLoader;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePreviewPopupwindow extends PopupWindow {
    @BindView(R.id.ajb)
    PhotoView photoView;
    @BindView(R.id.aj_)
    RelativeLayout rlPopup;
    @BindView(R.id.aja)
    View viewBg;
    private Rect screenRect = Dimens.screenRect;
    private String imageUrl;
    private Activity activity;

    public ImagePreviewPopupwindow(Activity activity, String imageUrl) {
        super(activity);
        this.activity = activity;
        this.imageUrl = imageUrl;
        setupView(this.activity);
    }

    private void setupView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.o0, null);
        ButterKnife.bind(this, view);
        ImageLoader.getInstance().displayImage(context, photoView, imageUrl);

        // The photo becomes visible 300 ms later. The Handler is tied to the looper of the thread
        // that built the popup, so it runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                photoView.setVisibility(View.VISIBLE);
            }
        }, 300);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(view);
        setOutsideTouchable(true);
        setWidth(screenRect.width());
        // Adding top to height gives the rect's bottom, so the popup reaches from y 0 to that
        // bottom. For example, top 48 and height 1872 give 1920.
        setHeight(screenRect.height() + screenRect.top);
        setFocusable(true);
        // ARGB 0x80000000 is black at about half opacity.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setTouchable(true);
        // A tap on the photo and a click on viewBg both dismiss the popup.
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dismiss();
            }

        });
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
