package com.selvovel.dbm.ui.view.popup;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.HttpError;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleCacheCallback;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.entity.SharePicEntity;
import com.selvovel.dbm.utils.ClickUtils;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.TreeMap;

import rx.functions.Action1;

/**
 * Full-screen popup that requests a share picture for a user and shows it scaled to the screen
 * width, with two share buttons. A loading overlay covers the content until the picture is shown
 * or the request fails.
 */
@NBSInstrumented
public class SharePicPopupwindow extends PopupWindow {
    private BaseActivity activity;
    private Rect screenRect = Dimens.screenRect;

    @BindView(R.id.ow)
    ImageView ivClose;
    @BindView(R.id.ou)
    LinearLayout llTitle;
    @BindView(R.id.ov)
    TextView tvShareTtile;
    @BindView(R.id.ox)
    ImageView ivSharePic;
    @BindView(R.id.oz)
    TextView tvShareWx;
    @BindView(R.id.p0)
    TextView tvSharePyq;
    @BindView(R.id.oy)
    LinearLayout llShare;
    private String picUrl;
    private Bitmap shareBitmap;
    private ClickUtils clickThrottle;
    private String userId;
    private String source;
    private View loadingView;

    /**
     * An empty userId falls back to the logged-in user's id when one exists. Otherwise the given
     * value is kept, even if empty or null, and the request then goes out without user_id.
     */
    public SharePicPopupwindow(BaseActivity activity, String userId, String source) {
        super(activity);
        if (TextUtils.isEmpty(userId) && AppContextApplication.currentUserInfo != null) {
            this.userId = AppContextApplication.currentUserInfo.getUser_id();
        } else {
            this.userId = userId;
        }
        this.activity = activity;
        this.source = source;
        initView();
    }


    /**
     * Runs from the constructor, so the picture request starts before the popup is ever shown.
     */
    private void initView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.c8, null);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        FrameLayout flRoot = (FrameLayout) View.inflate(activity, R.layout.a5, null);
        loadingView = flRoot.findViewById(R.id.fh);
        TextView loadingText = (TextView) flRoot.findViewById(R.id.fi);
        loadingText.setText("名片生成中...");
        loadingText.setVisibility(View.VISIBLE);
        // Index 0 puts the content beneath the loading overlay already in flRoot, so the overlay
        // draws on top of it.
        flRoot.addView(contentView, 0);
        loadingView.setVisibility(View.VISIBLE);
        setContentView(flRoot);
        // Binding has to come after contentView is added to flRoot, because the bound ids live
        // inside it; llShare and tvShareTtile are used just below and would be null otherwise.
        ButterKnife.bind(this, flRoot);
        setWidth(screenRect.width());
        // Adding screenRect.top makes the popup also cover the band above the screen rect.
        setHeight(screenRect.height() + screenRect.top);
        clickThrottle = new ClickUtils();
        setFocusable(true);
        // A non-null background together with focusable and outside-touchable lets a tap outside
        // the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x33000000));
        setTouchable(true);
        setOutsideTouchable(true);
        //修改底部按钮高度
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) llShare.getLayoutParams();
        // Screens 1920 px or wider get a different bar height resource; width -1 (MATCH_PARENT) is
        // the same in both branches.
        if (Dimens.screenWidth >= 1920) {
            lp.width = -1;
            lp.height = activity.getResources().getDimensionPixelOffset(R.dimen.gr);
        } else {
            lp.width = -1;
            lp.height = activity.getResources().getDimensionPixelOffset(R.dimen.go);
        }
        llShare.setLayoutParams(lp);
        // Only the exact source "fromOtherHome" picks the other-user title; any other value, null
        // included, gets the own-card title.
        if ("fromOtherHome".equals(source)) {
            tvShareTtile.setText("分享TA的名片");

        } else {
            tvShareTtile.setText("分享我的名片");
        }

        TreeMap<String, Object> map = new TreeMap<>();
        // The key is left out rather than sent empty.
        if (!TextUtils.isEmpty(userId)) {
            map.put("user_id", userId);
        }
        HttpRequest.post(null, ApiUrls.SHARE_PIC, map, new SimpleCacheCallback<SharePicEntity>() {
            @Override
            protected void onData(int statusCode, SharePicEntity object, String s) throws Exception {
                showPic(statusCode, object, s);
            }

            @Override
            public void onCallback(HttpError apiError) {
            }

            @Override
            public void onError(HttpError apiError, int i) {
                // Only the overlay is hidden here, so picUrl and shareBitmap stay null and both
                // share buttons do nothing.
                loadingView.setVisibility(View.INVISIBLE);
            }

            protected void showPic(int statusCode, SharePicEntity object, String s) throws Exception {
                // picUrl is set before the bitmap load starts, so the first share button works
                // from the URL alone while the bitmap is still pending.
                if (object == null) {
                    loadingView.setVisibility(View.INVISIBLE);
                    return;
                }
                picUrl = object.getFile_name();
                Glide.with(activity).load(picUrl).asBitmap().format(DecodeFormat.PREFER_ARGB_8888).dontAnimate().error(R.drawable.a9x).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        shareBitmap = resource;
                        float width = (float) resource.getWidth();
                        float height = (float) resource.getHeight();
                        LogUtils.log("zx", "width:" + width + "height:" + height);
                        // The target height is the screen width minus a margin, and the width
                        // keeps the bitmap's ratio. Example: a 1080 px screen with a 60 px margin
                        // and a 600x800 bitmap gives height 1020 and width 600/800*1020 = 765.
                        int realHeight = Dimens.screenWidth - activity.getResources().getDimensionPixelOffset(R.dimen.hu);
                        float realWidth = width / height * realHeight;
                        LogUtils.log("zx", "realW:" + (int) realWidth + "realH:" + realHeight);
                        ViewGroup.LayoutParams layoutParams = ivSharePic.getLayoutParams();
                        layoutParams.width = (int) realWidth;
                        layoutParams.height = realHeight;
                        ivSharePic.setLayoutParams(layoutParams);
                        ivSharePic.setImageBitmap(resource);
                        // FIT_XY does not distort the image, because the view box already has the
                        // bitmap's ratio apart from int truncation.
                        ivSharePic.setScaleType(ImageView.ScaleType.FIT_XY);
                        // shareBitmap is assigned only here, so the second share button stays
                        // inert until this callback runs.
                        loadingView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        ivSharePic.setImageDrawable(errorDrawable);
                        loadingView.setVisibility(View.INVISIBLE);
                    }
                });
            }
        });

    }

    /**
     * Every return path calls onClickEventExit, keeping it paired with onClickEventEnter.
     */
    @OnClick({R.id.ow, R.id.oz, R.id.p0})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ow:
                dismiss();
                break;
            case R.id.oz:
                // This button needs only picUrl, not the loaded bitmap. Presses that clickThrottle
                // rejects at 800 are dropped.
                if (picUrl == null || clickThrottle.isFastClick(800)) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // The picture is saved first and the share starts with the saved path; a failed
                // save is silently ignored.
                ImageLoader.getInstance().saveToAlbum(activity, picUrl).subscribe(new Action1<String>() {
                    @Override
                    public void call(String imagePath) {
                        SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;
                        SharePopupWindow.share(activity, share_media, imagePath);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
                // Tracking runs as soon as the save is started, so it counts presses rather than
                // completed shares.
                StatisticsTracker.getInstance().track("statistic/app_user_share",
                        "Name", userId,
                        "Category", "wechat");
                break;
            case R.id.p0:
                // This button needs the loaded bitmap and stops when canShare rejects the target.
                if (shareBitmap == null || clickThrottle.isFastClick(800) || !SharePopupWindow.canShare(activity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                StatisticsTracker.getInstance().track("statistic/app_user_share",
                        "Name", userId,
                        "Category", "moments");
                // Success shows a toast and dismisses the popup. Failure only shows a toast, so
                // the popup stays open for another try. Cancel does nothing.
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.show("分享成功");
                        dismiss();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.show("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).withMedia(new UMImage(activity, Bitmap.createBitmap(shareBitmap, 0, 0, shareBitmap.getWidth(), shareBitmap.getHeight()))).share();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
