/*
 * Lays out the note's pictures from mEditAllList, plus a trailing add cell until max is reached,
 * with both kinds of cell built in code as square frames. Before either screen opens, PhotoManager
 * is initialised with the note; for the preview it also gets a copy of the picture list. Results
 * come back to the activity under request code 2 (picker) or 3 (preview).
 */
package com.selvovel.dbm.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvovel.dbm.manager.PhotoManager;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.ui.activity.ImagePreviewActivity;
import com.selvovel.dbm.ui.activity.PicChoseListActivity;

import java.util.ArrayList;

/**
 * The picture grid of a post being written: the post's pictures, then an "add" cell while fewer
 * than max are chosen. Add opens the picker (request 2), a picture opens the preview where it can
 * be taken out (request 3); the host refreshes the grid when they return.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PIC = 0, TYPE_ADD = 1;

    private final Activity activity;
    private final PicChartletEntity.NoteUpdateEntity note;
    private final int max;

    public ImageGridAdapter(Activity activity, PicChartletEntity.NoteUpdateEntity note, int max) {
        this.activity = activity;
        this.note = note;
        this.max = max;
    }

    /**
     * A null list counts as no pictures, so the grid shows only the add cell.
     */
    private int picCount() {
        return note.mEditAllList == null ? 0 : note.mEditAllList.size();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int n = picCount();
        // Example with max 9: 3 pictures give 4 cells, while 9 pictures give 9 cells and no add
        // cell.
        return n < max ? n + 1 : n;
    }

    @Override
    public int getItemViewType(int position) {
        return position < picCount() ? TYPE_PIC : TYPE_ADD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A quarter of the parent's width, or 80 dp if the parent is not laid out yet, and never
        // below 1 px. A 1080 px parent gives 270.
        final int side = Math.max(1, parent.getWidth() > 0 ? parent.getWidth() / 4 : (int) (80 * activity.getResources().getDisplayMetrics().density));
        FrameLayout cell = new FrameLayout(activity) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Measures the height with the width spec, so each cell is as tall as it is wide
                // whatever height its layout params ask for.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
        if (viewType == TYPE_ADD) {
            TextView add = new TextView(activity);
            add.setText("+");
            add.setGravity(Gravity.CENTER);
            add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            add.setTextColor(Color.parseColor("#999999"));
            add.setBackgroundColor(Color.parseColor("#F0F0F0"));
            cell.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ImageView iv = new ImageView(activity);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setBackgroundColor(Color.parseColor("#DDDDDD"));
            cell.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The add cell starts the picker with max as its limit and returns without touching
        // mEditAllList.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoManager.getInstance().init(note);
                    activity.startActivityForResult(new Intent(activity, PicChoseListActivity.class).putExtra("pic_maxsize", max), 2);
                }
            });
            return;
        }
        PicChartletEntity pic = note.mEditAllList.get(position);
        ImageView iv = (ImageView) ((ViewGroup) holder.itemView).getChildAt(0);
        // Prefers the access path and falls back to pic when it is null.
        String path = pic.getAccessPath();
        if (path == null) {
            path = pic.pic;
        }
        Glide.with(activity).load(path).into(iv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoManager.getInstance().init(note);
                // A copy of the list, so removing from previewList leaves mEditAllList unchanged;
                // the picture objects themselves are shared.
                PhotoManager.getInstance().previewList = new ArrayList<>(note.mEditAllList);
                // The position is read at tap time so it matches the current list.
                activity.startActivityForResult(new Intent(activity, ImagePreviewActivity.class)
                        .putExtra("show", ImagePreviewActivity.MODE_MULTI)
                        .putExtra("position", holder.getAdapterPosition())
                        .putExtra("pic_maxsize", max)
                        .putExtra("min", 0), 3);
            }
        });
    }
}
