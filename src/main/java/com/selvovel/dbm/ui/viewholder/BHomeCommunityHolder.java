/*
 * Shows one feed entity as a single full-width picture. Each bind sizes the image view from the
 * screen width, keeps a fixed half-width height, and loads the entity's picture URL when one is
 * present. The display options are read once in the constructor and reused on every bind.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovel.dbm.R;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.base.BaseRecyclerHolder;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.ImageLoader.DisplayOptions;
import com.selvovel.dbm.utils.ScreenUtils;

public class BHomeCommunityHolder extends BaseRecyclerHolder<VehicleUserShowEntity> {

    @BindView(R.id.a6y)
    ImageView mIvCommunity;
    private DisplayOptions imageOptions;


    public BHomeCommunityHolder(View itemView, Context context) {
        super(itemView, context);
        // Fills the BindView fields from the row view, so mIvCommunity is usable from bindData on.
        ButterKnife.bind(this, itemView);
        imageOptions = ImageLoader.getDefaultOptions();
    }

    @Override
    public void bindData(VehicleUserShowEntity data, int position) {

        // Width is the screen minus the h0 margin on both sides. For example, a 1080 px screen
        // with h0 = 30 gives 1020 px wide and 510 px high. Integer division drops an odd half
        // pixel.
        int screenwidth = ScreenUtils.getScreenWidth(AppContextApplication.getInstance())- ScreenUtils.dimenToPx(R.dimen.h0)*2;
        int resultheight = screenwidth/2;
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(screenwidth,resultheight);
        linearParams.setMargins(ScreenUtils.dimenToPx(R.dimen.h0),0,ScreenUtils.dimenToPx(R.dimen.h0),0);
        mIvCommunity.setLayoutParams(linearParams);
        if (data.getPic() != null){
            ImageLoader.getInstance().displayImage(context,mIvCommunity, data.getPic().getUrl(), imageOptions);

        }

    }

}
