/*
 * Binds a list of pictures to a grid of square, centre-cropped thumbnails loaded through
 * ImageLoader. Each cell is a single SquareImageView that also serves as the holder's item view,
 * and tap reporting is hooked onto it at every bind.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvovel.dbm.model.entity.ImageEntity;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.List;

/** A grid of square thumbnails ("全部图片"); a tap reports the picture's position. */
public class ImageBlackGridAdapter extends ItemClickAdapter<ImageBlackGridAdapter.ImageHolder> {

    private final Context context;
    private final List<ImageEntity> images;

    public ImageBlackGridAdapter(Context context, List<ImageEntity> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new SquareImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Width fills the column; SquareImageView then reuses that width for its height.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(final ImageHolder holder, int position) {
        ImageEntity image = images.get(position);
        // Uses the small picture URL and falls back to pic_url only when that is null or empty.
        String url = !TextUtils.isEmpty(image.getLittle_pic_url()) ? image.getLittle_pic_url() : image.getPic_url();
        ImageLoader.getInstance().loadImage(context, holder.imageView, url);
        reportClicks(holder, holder.imageView);
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ImageHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }

    /** As tall as it is wide. */
    static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passes the width spec in place of the height spec, so both sides are measured
            // against the same size.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
