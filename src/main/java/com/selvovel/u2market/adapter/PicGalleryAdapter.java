/*
 * Binds the small version of each picture into a gallery item layout through a shared list-adapter
 * base that supplies the view holder.
 */
package com.selvovel.u2market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvovel.u2market.R;
import com.selvovel.u2market.bean.Pic_list;
import com.selvovel.u2market.filter2.BaseListAdapter;
import com.selvovel.u2market.filter2.ViewHolder;
import com.selvovel.u2market.state.CarImageLoader;

import java.util.ArrayList;

public class PicGalleryAdapter extends BaseListAdapter<Pic_list> {
    /**
     * Holds the same list given to the base class, so both see the same items.
     */
    private ArrayList<Pic_list> pics;
    private Context context3;

    public PicGalleryAdapter(ArrayList<Pic_list> mDatas, Context context,int layout) {
        super(mDatas, context, layout);
        pics = mDatas;
        context3 = context;
    }

    @Override
    public void bindView(ViewHolder holder, Pic_list o, int position, View convertView, ViewGroup parent) {
        // Expects the supplied layout to contain an ImageView with this id.
        ImageView imageView = (ImageView) holder.findView(R.id.ivItemPic);
        String url = o.getPic_src_small();

        // A null or empty small-picture URL skips loading and clears the image view.
        if(!TextUtils.isEmpty(url)){
            CarImageLoader.loadCarImage(imageView,url);
        } else {
            imageView.setImageDrawable(null);
        }
    }
}
