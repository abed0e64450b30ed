/*
 * Presents a horizontal row of five share targets and, when one is tapped, shares the ShareInfo's
 * page through the UMeng social SDK. The constructor stores the activity, derives the thumbnail
 * from the share info, then inflates the layout, builds the target list and wires the click
 * handler; show2 does the same with a listener that toasts on success. A tap records a statistics
 * event, tells the optional OnPlatformSelectListener, and starts a ShareAction whose text, title
 * and thumbnail depend on whether the target is Weibo. An entry without a platform opens a report
 * dialog instead.
 */
package com.selvovel.dbm.ui.view.popup;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selvovel.dbm.R;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.entity.ShareInfo;
import com.selvovel.dbm.model.entity.ShareModel;
import com.selvovel.dbm.ui.adapter.BaseListAdapter;
import com.selvovel.dbm.ui.adapter.RecyclerViewHolder;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareFullSrceenPopupwindow extends PopupWindow {
    @BindView(R.id.aiv)
    View view_out;
    @BindView(R.id.fj)
    RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    private Activity activity;

    private List<ShareModel> shareModels;
    private ShareModelAdapter adapter;

    /**
     * Thumbnail for every target except Weibo; it stays null when the share info is null.
     */
    UMImage thumbImage;

    private ShareInfo shareInfo;

    /**
     * Statistics labels indexed by list position, so their order must match initShareModels.
     */
    String[] platformNames = {"wechat", "moments", "qq", "qqzone", "weibo"};

    OnPlatformSelectListener listener;
    UMShareListener shareListener;

    public ShareFullSrceenPopupwindow(Activity act, ShareInfo shaeInfo, UMShareListener shareListener) {
        super(act);
        this.activity = act;
        // Needs activity assigned first, since the thumbnail UMImage is built with it.
        setShareInfo(shaeInfo);
        this.shareListener = shareListener;
        initView();
    }

    /**
     * Holds the last instance built by show2; each call replaces it.
     */
    private static ShareFullSrceenPopupwindow sInstance;

    /**
     * Only builds the popup; showing it on screen is left to the caller. A successful result shows
     * a toast, and the start, error and cancel callbacks are empty.
     */
    public static ShareFullSrceenPopupwindow show2(Activity activity, ShareInfo shareInfo) {
        sInstance = new ShareFullSrceenPopupwindow(activity, shareInfo, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.show("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
        return sInstance;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;

        // A null share info leaves the earlier thumbnail in place, and taps then do nothing
        // because the click handler checks shareInfo.
        if(shareInfo != null) {
            if(!TextUtils.isEmpty(shareInfo.icon)) {
                thumbImage = new UMImage(activity, shareInfo.icon);
            } else {
                // Falls back to a bundled image when no icon URL is given.
                thumbImage = new UMImage(activity, R.mipmap.a);
            }
        }
    }


    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.nn, null);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setContentView(view);
        ButterKnife.bind(this, view);

        // Must run before the adapter is created, because the adapter takes the list it builds.
        initShareModels();

        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ShareModelAdapter(activity, shareModels);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShareModel shareModel = adapter.getItem(position);
                // A null share info or item makes the tap a no-op; no branch of this handler
                // closes the popup.
                if(shareInfo != null && shareModel != null) {
                    if(shareModel.mSHARE_media != null) {
                        // Example: tapping position 2 logs the label qq with shareInfo.id, and the
                        // item at that position is the QQ target.
                        StatisticsTracker.getInstance().onEvent("statistic/app_article_share", "name", shareInfo.id, "Category", platformNames[position]);

                        if (listener != null) {
                            listener.onPlatformSelected(shareModel.mSHARE_media);
                        }

                        // Weibo uses its own icon and title fields with a single-space text; the
                        // other targets use the title, the content text and the thumbnail from
                        // setShareInfo.
                        if (shareModel.mSHARE_media == SHARE_MEDIA.SINA) {
                            UMImage thumb = !TextUtils.isEmpty(shareInfo.weibo_icon) ? new UMImage(activity, shareInfo.weibo_icon) : new UMImage(activity, R.mipmap.a);
                            UMWeb web = new UMWeb(shareInfo.url);
                            web.setTitle(shareInfo.weibo_title);
                            web.setThumb(thumb);
                            new ShareAction(activity).setPlatform(shareModel.mSHARE_media).setCallback(shareListener).withText(" ").withMedia(web).share();
                        } else {
                            UMWeb web = new UMWeb(shareInfo.url);
                            web.setTitle(shareInfo.title);
                            web.setThumb(thumbImage);
                            new ShareAction(activity).setPlatform(shareModel.mSHARE_media).setCallback(shareListener).withText(shareInfo.content).withMedia(web).share();
                        }
                    } else {
                        //没有分享平台的一项用于举报
                        new AlertDialog.Builder(activity).setMessage("立即举报该文章").setPositiveButton("举报", new DialogInterface.OnClickListener() {
                            // Confirming only shows a thank-you toast; cancelling runs an empty
                            // handler.
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ToastUtils.show("感谢你的监督,我们会尽快处理~");
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        }).create().show();
                    }
                }
            }
        });

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Height wraps the content instead of filling the window.
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x33000000));
        setTouchable(true);
        setOutsideTouchable(true);

        // Only touches on view_out close the popup, not touches on the whole root view.
        view_out.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return true;
            }
        });
    }

    /**
     * Five targets in a fixed order that platformNames mirrors; each one has a platform, so none
     * of them reaches the report branch.
     */
    private void initShareModels() {
        shareModels = new ArrayList<>();
        shareModels.add(new ShareModel(R.drawable.ags, "微信", SHARE_MEDIA.WEIXIN));
        shareModels.add(new ShareModel(R.drawable.agt, "朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE));
        shareModels.add(new ShareModel(R.drawable.agp, "QQ", SHARE_MEDIA.QQ));
        shareModels.add(new ShareModel(R.drawable.agq, "Qzone", SHARE_MEDIA.QZONE));
        shareModels.add(new ShareModel(R.drawable.agr, "微博", SHARE_MEDIA.SINA));
    }

    /**
     * Each cell shows the target's icon resource and its label.
     */
    class ShareModelAdapter extends BaseListAdapter<ShareModel> {

        public ShareModelAdapter(Context context, List<ShareModel> list) {
            super(context, list);
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.io;
        }

        @Override
        public void convert(RecyclerViewHolder holder, ShareModel bean, final int position) {
            ImageView iv_share = holder.getView(R.id.a9z);
            TextView tv_shareFrom = holder.getView(R.id.a_0);

            iv_share.setImageResource(bean.res);
            tv_shareFrom.setText(bean.des);
        }
    }

    /**
     * May be null; the click handler checks before calling it.
     */
    interface OnPlatformSelectListener {
        void onPlatformSelected(SHARE_MEDIA platform);
    }
}
