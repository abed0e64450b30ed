/*
 * Supplies banner pages for a looping pager. createView builds each page as a full-size,
 * center-cropped ImageView and fills it from the Banner at that position. A tap on the page opens
 * the banner's url in a web view and records a click that carries a one-based rank and the banner
 * id. The fragment passed to the constructor is used only for those click actions.
 */
package com.selvovel.ownerrent.findcar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvovel.baserent.ActivityLauncher;
import com.selvovel.baserent.BaseFragment;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.ownerrent.findcar.entity.FindcarEntity;
import com.selvovel.ui.adapter.BasePagerAdapter;
import com.selvovel.ui.widget.LoopViewPager;

import java.util.List;

public class BannerAdapter extends BasePagerAdapter<FindcarEntity.Banner> {
    private final BaseFragment activity;

    public BannerAdapter(BaseFragment activity, Context context, List<FindcarEntity.Banner> items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public View createView(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        // The view is added to the container here.
        container.addView(view, new LoopViewPager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // A null entry still gives an empty ImageView attached to the container, with no image and
        // no click handler.
        final FindcarEntity.Banner banner = items.get(position);
        if (banner != null) {
            ImageLoader.getInstance().loadImage(context, view, banner.pic);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityLauncher.startWebView(activity, banner.url);
                    // The rank is one-based, so the banner at position 0 reports "1".
                    StatisManager.getInstance().trackClickWithContext(activity,
                            "banner_list",
                            "rank", String.valueOf(position + 1),
                            "adid", banner.banner_id);
                }
            });
        }

        return view;
    }

}
