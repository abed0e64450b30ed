/*
 * Connects a BHomeFeedVideoThanThousandHolder to its row views and later releases them. The
 * constructor looks up ten ids in the source view and assigns each typed view to the holder's
 * field. unbind sets them all to null and drops the target, and no click listeners are attached
 * here.
 */
package com.selvovel.dbm.ui.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class BHomeFeedVideoThanThousandHolder_ViewBinding<T extends BHomeFeedVideoThanThousandHolder>
        implements Unbinder {
    protected T target;

    public BHomeFeedVideoThanThousandHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, and the
        // error names the field from the quoted string.
        target.mTvVideotile=Utils.findRequiredViewAsType(source, R.id.a73, "field 'mTvVideotile'", TextView.class);
        target.mTvNickName=Utils.findRequiredViewAsType(source, R.id.a6v, "field 'mTvNickName'", TextView.class);
        target.mTvViewCount=Utils.findRequiredViewAsType(source, R.id.a6w, "field 'mTvViewCount'", TextView.class);
        target.mRlBottom=Utils.findRequiredViewAsType(source, R.id.x1, "field 'mRlBottom'", LinearLayout.class);
        target.mTagContainer=Utils.findRequiredViewAsType(source, R.id.a6u, "field 'mTagContainer'", LinearLayout.class);
        target.mRlZan=Utils.findRequiredViewAsType(source, R.id.agy, "field 'mRlZan'", RelativeLayout.class);
        target.mIvHeart=Utils.findRequiredViewAsType(source, R.id.adi, "field 'mIvHeart'", ImageView.class);
        target.mTvZanNum=Utils.findRequiredViewAsType(source, R.id.adh, "field 'mTvZanNum'", TextView.class);
        target.videoFrame=Utils.findRequiredViewAsType(source, R.id.a75, "field 'videoFrame'", FrameLayout.class);
        // The holder later casts container's layout params to LinearLayout.LayoutParams, so in the
        // layout its parent must be a LinearLayout.
        target.container=Utils.findRequiredViewAsType(source, R.id.a74, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvVideotile = null;
        target.mTvNickName = null;
        target.mTvViewCount = null;
        target.mRlBottom = null;
        target.mTagContainer = null;
        target.mRlZan = null;
        target.mIvHeart = null;
        target.mTvZanNum = null;
        target.videoFrame = null;
        target.container = null;
        this.target = null;
    }
}
