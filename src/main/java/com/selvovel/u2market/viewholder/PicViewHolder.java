/*
 * Shows one car photo whose width is the screen width less 40dp and whose height is two thirds of
 * that width. A tap reports the photo from the latest bind to the listener given to the
 * constructor.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.bean.Pic_list;
import com.selvovel.u2market.filter2.ScreenUtils;
import com.selvovel.u2market.state.CarImageLoader;

public class PicViewHolder extends RecyclerView.ViewHolder {
    private ImageView imageView;
    private PicClickListener clickListener;
    private Pic_list pic;

    public PicViewHolder(Context context, View itemView, PicClickListener listener) {
        super(itemView);

        clickListener = listener;
        imageView = (ImageView) itemView.findViewById(AppResources.IdRes.ivChildItem);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 40.0f);
        // Integer division: a 1000px width gives a 666px height.
        params.height = (params.width * 2) / 3;
        imageView.setLayoutParams(params);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pic is read at tap time, so a tap before any bind passes null. The constructor's
                // listener must be non-null.
                clickListener.onPicClick(pic);
            }
        });
    }

    public void bind(Pic_list picList) {
        pic = picList;
        // The item is stored before loading, so a tap always matches the image last bound.
        CarImageLoader.loadCarImage(imageView, picList.getPic_src());
    }

    public interface PicClickListener {
        void onPicClick(Pic_list picList);
    }
}
