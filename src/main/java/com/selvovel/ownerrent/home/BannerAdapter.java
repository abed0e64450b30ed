/*
 * Supplies banner pages to a pager. Each page is an ImageView that center-crops the banner
 * picture. A tap opens the banner's URL in a web view and logs a "banner_click" event with the
 * one-based rank and the ad id.
 */
package com.selvovel.ownerrent.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvovel.baserent.ActivityLauncher;
import com.selvovel.baserent.BaseFragment;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.ui.adapter.BasePagerAdapter;

import java.util.List;

public class BannerAdapter extends BasePagerAdapter<HomeCommonEntity.BannerBean> {

    /**
     * The host fragment is used both to launch the web view and as the context for click tracking.
     */
    private final BaseFragment host;

    public BannerAdapter(Context context, BaseFragment host, List<HomeCommonEntity.BannerBean> banner) {
        super(context, banner);
        this.host = host;
    }

    @Override
    public View createView(ViewGroup container, final int position) {
        // A new view is built for every page request, so nothing carries over between positions.
        ImageView bannerView = new ImageView(context);
        bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final HomeCommonEntity.BannerBean banner = items.get(position);
        // A null entry still produces a page. The loader is given a null source and any click
        // listener is removed, so that page does nothing when tapped.
        if (banner != null) {
            ImageLoader.getInstance().loadImage(context, bannerView, banner.pic);
            bannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityLauncher.startWebView(host, banner.url);
                    StatisManager.getInstance().trackClick(host,
                            "banner_click",
                            "rank", String.valueOf(position + 1),
                            "adid", banner.banner_id
                    );
                }
            });
        } else {
            ImageLoader.getInstance().loadImage(context, bannerView, null);
            bannerView.setOnClickListener(null);
        }
        // The page is added to the container before it is returned, because a pager adapter is
        // responsible for attaching the view it hands back.
        container.addView(bannerView);
        return bannerView;
    }
}
