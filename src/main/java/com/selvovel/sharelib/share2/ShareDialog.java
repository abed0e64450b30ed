/*
 * Shows a full-screen popup of share targets for one ShareBean and runs the chosen share. Each
 * button click goes through onClick. Most targets check that the target app is installed, then
 * pass the bean to ShareHelper.share2 together with the single shareListener. The listener drives
 * one ProgressDialog and dismisses the popup on result, cancel or error. The link button copies
 * the bean to the clipboard instead. Dismissals that can run after a delay go through
 * dismissSafely, which checks the activity's state first.
 */
package com.selvovel.sharelib.share2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;
import com.selvovel.resource.R2;
import com.selvovel.sharelib.bean.ShareBean;
import com.selvovel.sharelib.share.ShareHelper;

/**
 * The popup fills the screen, and its translucent background covers everything outside the content
 * layout.
 */
@SuppressLint("NewApi")
public class ShareDialog extends PopupWindow implements View.OnClickListener {

    protected LinearLayout wechatButton;
    protected LinearLayout wechatCircleButton;
    protected LinearLayout sinaButton;
    protected LinearLayout qqButton;
    protected LinearLayout linkButton;
    protected TextView cancelText;
    protected View outsideView;

    protected ShareBean shareBean;
    protected Activity activity;
    protected Boolean hideWechat;
    protected ProgressDialog progressDialog;

    public ShareDialog(Activity activity, ShareBean shareBean) {
        // Defaults hideWechat to false, so both WEIXIN buttons stay visible.
        this(activity, shareBean, false);

    }

    /**
     * hideWechat must not be null, because initView unboxes it and a null would throw
     * NullPointerException. The three fields are set before initView because it reads activity and
     * hideWechat.
     */
    public ShareDialog(Activity activity, ShareBean shareBean, Boolean hideWechat) {
        super(activity);
        this.activity = activity;
        this.hideWechat = hideWechat;//是否屏蔽微信分享
        this.shareBean = shareBean;
        initView(activity);
    }

    /**
     * One listener instance is passed to every share2 call, so every target shares the same
     * progress-dialog handling and popup dismissal.
     */
    protected UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Besides showing the dialog, onStart schedules a close of both the dialog and the
            // popup about 2000 ms later. That close happens whether or not onResult, onError or
            // onCancel has arrived by then.
            SocializeUtils.safeShowDialog(progressDialog);
            //延迟两秒关闭dialog
            dismissDelayed(2000);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
            SocializeUtils.safeCloseDialog(progressDialog);
            dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            SocializeUtils.safeCloseDialog(progressDialog);

            // The dismiss is posted to the current thread's Looper instead of running inline. The
            // isShowing check skips it if the popup was already closed in the meantime.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (isShowing()) {
                        dismiss();
                    }

                }
            });
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(progressDialog);
            dismiss();
        }
    };

    protected void initView(Context context) {

        View dialogView = LayoutInflater.from(context).inflate(R2.Layout2.uxin_share_custom_board,
                null);
        // outsideView receives the touch listener set near the end of this method.
        outsideView = dialogView.findViewById(R2.Id.view_out);

        wechatButton = (LinearLayout) dialogView.findViewById(R2.Id.wechat);
        wechatButton.setOnClickListener(this);
        wechatCircleButton = (LinearLayout) dialogView.findViewById(R2.Id.wechat_circle);
        wechatCircleButton.setOnClickListener(this);
        sinaButton = (LinearLayout) dialogView.findViewById(R2.Id.sina);
        sinaButton.setOnClickListener(this);
        qqButton = (LinearLayout) dialogView.findViewById(R2.Id.qq);
        qqButton.setOnClickListener(this);
        linkButton = (LinearLayout) dialogView.findViewById(R2.Id.link);
        linkButton.setOnClickListener(this);
        cancelText = (TextView) dialogView.findViewById(R2.Id.share_cancel);
        cancelText.setOnClickListener(this);

        //如果需要屏蔽掉分享到微信的选项
        if (hideWechat) {
            // GONE removes both WEIXIN entries from the layout so the remaining buttons close the
            // gap. Their click listeners stay attached.
            wechatButton.setVisibility(View.GONE);
            wechatCircleButton.setVisibility(View.GONE);
        }


        //设置视图
        setContentView(dialogView);
        //设置宽度
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        //设置高度
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        //设置此弹出框是否可获得焦点
        this.setFocusable(true);
        //设置背景为 透明的黑色
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        this.setTouchable(true);
        this.setOutsideTouchable(true);//失去焦点时移除弹出框

        // Created once per popup and reused by every share callback and by dismissDelayed.
        progressDialog = new ProgressDialog(activity);
        outsideView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Every touch on outsideView, including the first ACTION_DOWN, schedules a dismiss
                // 10 ms later. Returning true consumes the event, so views beneath it never
                // receive it.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 10);
                return true;
            }
        });

        setTouchable(true);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one. When progressDialog is null the whole close is skipped. Otherwise the dialog closes
     * and the popup goes through dismissSafely's activity checks.
     */
    void dismissDelayed(int duration) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    SocializeUtils.safeCloseDialog(progressDialog);
                    dismissSafely();
                }

            }
        }, duration);

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // WEIXIN, WEIXIN_CIRCLE and QQ first check that the app is installed. If it is not, they
        // only show a toast and leave the popup open. SINA is shared without that check.
        if (i == R2.Id.wechat) {

            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                Toast.makeText(activity, "您没有安装微信!无法进行微信分享", Toast.LENGTH_SHORT).show();

            } else {
                ShareHelper.share2(activity, shareBean, SHARE_MEDIA.WEIXIN, shareListener);
            }

        } else if (i == R2.Id.wechat_circle) {

            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                Toast.makeText(activity, "您没有安装微信!无法分享到朋友圈", Toast.LENGTH_SHORT).show();
            } else {
                ShareHelper.share2(activity, shareBean, SHARE_MEDIA.WEIXIN_CIRCLE,
                        shareListener);
            }

        } else if (i == R2.Id.sina) {

            ShareHelper.share2(activity, shareBean, SHARE_MEDIA.SINA, shareListener);

        } else if (i == R2.Id.qq) {

            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                Toast.makeText(activity, "您没有安装QQ!无法分享到QQ", Toast.LENGTH_SHORT).show();
            } else {
                ShareHelper.share2(activity, shareBean, SHARE_MEDIA.QQ, shareListener);
            }

        } else if (i == R2.Id.link) {

            // Copying needs no share callback, so the popup closes right away.
            ShareHelper.copyToClipboard(activity, shareBean);

            dismissSafely();

        } else if (i == R2.Id.share_cancel) {
            dismissSafely();
        } else {
            // Any other id closes the popup, the same as the cancel text.
            dismissSafely();
        }


    }

    protected void dismissSafely() {
        // Activity.isDestroyed exists only from JELLY_BEAN_MR1, so older releases check only
        // isFinishing. In both branches nothing happens when the popup is not showing or the
        // activity is null or going away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && isShowing()) {
                dismiss();
            }
        } else {
            if (activity != null && !activity.isFinishing() && isShowing()) {
                dismiss();
            }
        }

    }

}
