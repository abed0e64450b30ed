/*
 * Binds a history entry by putting the post's content into a single text view and does nothing
 * else. The row's views come from the generated binding class that follows.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.base.BaseRecyclerHolder;

public class HomeFeedHistoryItemRecylerHolder extends BaseRecyclerHolder<VehicleUserShowEntity> {


    @BindView(R.id.a_s)
    TextView tvHistroryItem;

    @BindView(R.id.a_r)
    RelativeLayout rlHisttoryItem;

    public HomeFeedHistoryItemRecylerHolder(View itemView, Context context) {
        super(itemView, context);

    }

    @Override
    public void bindData(VehicleUserShowEntity histoyEntity, int position) {
        // A null entry returns early, so a reused row keeps its previous text.
        if (histoyEntity == null) return;
        tvHistroryItem.setText(histoyEntity.getContent());
    }
}
