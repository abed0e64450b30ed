/*
 * Connects a BHomeFeedSeriesHolder to the views of its row layout and later releases them. The
 * constructor looks up each id in the given root view and assigns the typed view to the holder's
 * field. unbind sets those same fields to null and drops the target, after which this binding
 * cannot be used again.
 */
package com.selvovel.dbm.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.CircleImageView;

public class BHomeFeedSeriesHolder_ViewBinding<T extends BHomeFeedSeriesHolder> implements Unbinder {
    protected T target;

    public BHomeFeedSeriesHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the requested
        // class. The quoted string names the field in that error message.
        target.mIvCar = Utils.findRequiredViewAsType(source, R.id.a76, "field 'mIvCar'", ImageView.class);
        target.iv_car_bg=Utils.findRequiredViewAsType(source, R.id.a77, "field 'iv_car_bg'", ImageView.class);
        target.mRlCarseries=Utils.findRequiredViewAsType(source, R.id.a7a, "field 'mRlCarseries'", LinearLayout.class);
        target.mTvCarname=Utils.findRequiredViewAsType(source, R.id.a7b, "field 'mTvCarname'", TextView.class);
        target.mTvPrice=Utils.findRequiredViewAsType(source, R.id.a7c, "field 'mTvPrice'", TextView.class);
        target.mTvContent=Utils.findRequiredViewAsType(source, R.id.nh, "field 'mTvContent'", TextView.class);
        target.mRlUgc=Utils.findRequiredViewAsType(source, R.id.a78, "field 'mRlUgc'", LinearLayout.class);
        target.mTvNickname=Utils.findRequiredViewAsType(source, R.id.a6x, "field 'mTvNickname'", TextView.class);
        target.mTvUserdesc=Utils.findRequiredViewAsType(source, R.id.a79, "field 'mTvUserdesc'", TextView.class);
        target.mTvArticlecount=Utils.findRequiredViewAsType(source, R.id.a7_, "field 'mTvArticlecount'", TextView.class);
        // mVLine is kept as a plain View, so there is no cast check and only the lookup itself can
        // fail.
        target.mVLine=Utils.findRequiredView(source, R.id.a7d, "field 'mVLine'");
        target.mIvAvatar=Utils.findRequiredViewAsType(source, R.id.tb, "field 'mIvAvatar'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mIvCar = null;
        target.iv_car_bg = null;
        target.mRlCarseries = null;
        target.mTvCarname = null;
        target.mTvPrice = null;
        target.mTvContent = null;
        target.mRlUgc = null;
        target.mTvNickname = null;
        target.mTvUserdesc = null;
        target.mTvArticlecount = null;
        target.mVLine = null;
        target.mIvAvatar = null;
        this.target = null;
    }
}
