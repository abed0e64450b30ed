/*
 * Pages through FlawImageBean images. It inflates one ImageView per page and loads its URL through
 * CarImageLoader. It uses PagerAdapter's View-container callbacks, so the container must be a
 * ViewPager.
 */
package com.selvovel.u2market.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.bean.FlawImageBean;
import com.selvovel.u2market.state.CarImageLoader;

import java.util.List;

public class FlawImagePagerAdapter extends PagerAdapter {


    private List<FlawImageBean> images;
    private Context context;


    public FlawImagePagerAdapter(Context context,List<FlawImageBean> images) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself, so identity is enough to match a view to
        // its key.
        return view == o;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView((View) object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The root of the inflated layout must be an ImageView, or this cast throws
        // ClassCastException.
        ImageView imageView = (ImageView) View.inflate(context, AppResources.LayoutRes.item_vehicle_details_viewpager, null);

        String imgurl = images.get(position).getImg();

        try {

            // A failure in the loader is printed and swallowed, so the page is still added without
            // its image.
            CarImageLoader.loadCarImage(imageView, imgurl);

        } catch (Exception e) {
            e.printStackTrace();
        }

        ((ViewPager) container).addView(imageView);

        // The view is returned as the key that isViewFromObject and destroyItem later receive.
        return imageView;
    }
}
