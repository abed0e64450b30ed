/*
 * Fills the top of a picture-and-text detail screen: the content image sized to its aspect ratio,
 * a back button, a share icon, the owner's user line and a subtitle. The @BindView fields are
 * assigned by PicTxtHeadView_ViewBinding, and context comes from BaseHeadView.
 * setOnHeadClickListener stores the callback that the image and share listeners read at tap time,
 * so it can be set before or after showImage and bindOwnerInfo. showImage remembers the last
 * entity it showed and skips equal ones, while bindOwnerInfo rewires its listeners and texts on
 * every call.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.model.entity.ImageEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.OwnerShowInfoEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoWrap;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.NumberUtils;

/**
 * 图文详情头部
 */
public class PicTxtHeadView extends BaseHeadView {
    /**
     * 内容图片
     */
    @BindView(R.id.a8i)
    ImageView imgContent;
    /**
     * 副标题
     */
    @BindView(R.id.aiu)
    TextView tv_sub_title;
    @BindView(R.id.nd)
    TextView tv_concern;
    /**
     * Container whose height showImage sets so the image keeps its aspect ratio at full screen
     * width.
     */
    @BindView(R.id.n2)
    RelativeLayout layout;
    @BindView(R.id.e4)
    TextView tv_title;
    /**
     * Share icon; bindOwnerInfo makes it visible and picks its drawable only when the entity has
     * user info.
     */
    @BindView(R.id.e5)
    ImageView img_share;
    /**
     * Back button; a tap calls onBackPressed only when context is a BaseActivity.
     */
    @BindView(R.id.nc)
    ImageView img_left;
    @BindView(R.id.fm)
    LinearLayout ll_title_bar;

    Drawable drawable;
    /**
     * Last entity shown by showImage. It is null until the first call, so that call always loads.
     */
    ImageEntity imageEntity;
    /**
     * Read at tap time by the image and share listeners, so while it is null those taps do
     * nothing.
     */
    ClickCallback clickCallback;

    public PicTxtHeadView(Context context, View view) {
        super(context, view);
    }

    /** Taps on follow, share and the content image. */
    public void setOnHeadClickListener(ClickCallback callback) {
        // Kept here for the image and share taps, and also handed to BaseHeadView, which accepts
        // any BaseHeadView.Listener.
        this.clickCallback = callback;
        super.setOnHeadClickListener(callback);
    }

    public ImageView getImgContent() {
        return imgContent;
    }

    public RelativeLayout getLayout() {
        return layout;
    }

    public void setDrawable(Drawable dra) {
        drawable = dra;
    }

    /**
     * Showing an equal entity again does nothing, so repeated binds neither reload nor re-fade the
     * image. newImageEntity must be non-null.
     */
    public void showImage(ImageEntity newImageEntity) {
        // Compares with ImageEntity.equals. When nothing was shown yet or the entity differs, the
        // image is faded in, the container resized and the picture reloaded.
        if (imageEntity == null || !imageEntity.equals(newImageEntity)) {
            imgContent.setAlpha(0.0f);
            // 按图片宽高比计算布局高度
            int vheight = newImageEntity.getRate() == null ? (int) (Dimens.screenWidth * NumberUtils.parseNumber(newImageEntity.getHeight()) / NumberUtils.parseNumber(newImageEntity.getWidth()))
                    : (int) (Dimens.screenWidth * NumberUtils.parseNumber(newImageEntity.getRate().height) / NumberUtils.parseNumber(newImageEntity.getRate().width));
            // vheight prefers rate over raw height and width. For example, screenWidth 1080 with
            // height 600 and width 800 gives 1080*600/800 = 810 px.
            ViewGroup.LayoutParams ll = layout.getLayoutParams();
            ll.height = vheight;
            layout.setLayoutParams(ll);
            // Fades from the alpha of 0 set above to fully opaque.
            imgContent.animate().alpha(1).start();

            // Loads the little_pic_url variant into imgContent using this view's context.
            ImageLoader.getInstance().loadImage(context, imgContent, newImageEntity.getLittle_pic_url());
            // A new listener replaces the old one each time the entity changes. It reads
            // clickCallback at tap time.
            imgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (clickCallback != null) {
                        clickCallback.onImageClick();
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // Recorded only after the view is updated, so later calls compare against what is
            // actually shown.
            this.imageEntity = newImageEntity;
        }

    }

    /**
     * entity must be non-null, since its getters are called directly. The subtitle is set on every
     * call, to an empty string when the title is empty, which clears text left by an earlier bind.
     */
    public void bindOwnerInfo(OwnerShowInfoEntity entity) {

        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (context instanceof BaseActivity)
                    ((BaseActivity) context).onBackPressed();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        //个人用户信息
        if (entity.getUserInfo() != null) {
            img_share.setVisibility(View.VISIBLE);
            // Picks the share drawable by whether the owner's user_id is the logged-in user.
            if (LoginManager.isCurrentUser(entity.getUserInfo().getUser_id())) {
               /*自己的业主秀*/
                img_share.setImageResource(R.drawable.af9);
            } else {
                /*别人的业主秀*/
                img_share.setImageResource(R.drawable.ac3);
            }
            img_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (clickCallback != null) {
                        clickCallback.onShareClick(img_share);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // The wrap takes its follow state from the entity. Its description is the time text,
            // then "·" and the location when one is present: time T and location L give "T·L", an
            // empty time with L gives "·L", and no location gives just T.
            UserInfoWrap user = new UserInfoWrap(entity.getUserInfo());
            user.is_follow = entity.is_follow();
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(entity.getTime_text())) {
                sb.append(entity.getTime_text());
            } else {
                sb.append("");
            }
            if (!TextUtils.isEmpty(entity.getLocation())) {
                sb.append("·" + entity.getLocation());
            }
            user.des = sb.toString();
            showUserInfo(user);
        }
        //副标题
        tv_sub_title
                .setText(TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle());
    }

    /**
     * Extends BaseHeadView.Listener so one object serves both the base header events and the share
     * and image taps here.
     */
    public interface ClickCallback extends BaseHeadView.Listener {
        void onShareClick(View v);

        void onImageClick();
    }
}
