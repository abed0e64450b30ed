/*
 * Shows each picture as a square thumbnail loaded from its access path, with the selected position
 * drawn in a coloured frame. setSelectedPosition stores the index and redraws every row. This
 * clears the old frame and draws the new one in a single pass. Binding resets padding and
 * background on every row because views are reused, and hands each holder to the base class's
 * click reporting.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selvovel.dbm.model.entity.PicChartletEntity;

import java.io.File;
import java.util.List;

/** The row of small pictures under the editor (edited version when there is one); the shown one is framed. */
public class ThumbnailAdapter extends ItemClickAdapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<PicChartletEntity> pictures;
    /**
     * Starts at 0, so the first thumbnail is framed until a caller chooses another; an index
     * outside the list frames nothing.
     */
    private int selectedPosition;

    public ThumbnailAdapter(Context context, List<PicChartletEntity> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full redraw is needed because two rows change at once, the one losing the frame and
        // the one gaining it.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty row rather than failing.
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 56dp converted to pixels, e.g. density 2.0 gives a 112 px square, and 1.5 gives 84 px.
        int side = (int) (56 * context.getResources().getDisplayMetrics().density);
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setLayoutParams(new RecyclerView.LayoutParams(side, side));
        // The anonymous subclass exists only because RecyclerView.ViewHolder is abstract; the
        // holder keeps no fields of its own.
        return new RecyclerView.ViewHolder(iv) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ImageView iv = (ImageView) holder.itemView;
        String path = pictures.get(position).getAccessPath();
        if (path != null) {
            Glide.with(context).load(new File(path)).into(iv);
        } else {
            // Loading null still goes through Glide on this reused view, replacing any earlier
            // request on it so another picture's thumbnail is not left showing.
            Glide.with(context).load((File) null).into(iv);
        }
        // The 2dp padding lets the background colour show around the image as a frame, e.g. 6 px
        // at density 3.0; other rows are reset to 0 so a reused view loses an old frame.
        int pad = position == selectedPosition ? (int) (2 * context.getResources().getDisplayMetrics().density) : 0;
        iv.setPadding(pad, pad, pad, pad);
        iv.setBackgroundColor(position == selectedPosition ? Color.parseColor("#F85D00") : Color.TRANSPARENT);
        reportClicks(holder, iv);
    }
}
