/*
 * Owner-info header view that adds a title line on top of whatever BaseOwnerInfoView binds.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.ownerdetail.OwnerShowInfoEntity;

public class VideoUserInfoHeaderView extends BaseOwnerInfoView {
    @BindView(R.id.e4)
    TextView tv_title;


    public VideoUserInfoHeaderView(Context context, int pageType) {
        super(context, pageType);
    }

    /**
     * The base class binds first, and the title is then written only when non-empty. A null or
     * empty title leaves tv_title's earlier text in place, and entity must be non-null for the
     * title check.
     */
    @Override
    public void bindOwnerInfo(OwnerShowInfoEntity entity) {
        super.bindOwnerInfo(entity);
        if (!TextUtils.isEmpty(entity.getTitle())) {
            tv_title.setText(entity.getTitle());
        }
    }
}
