/*
 * Shows a horizontal row of filter samples, built in code as a 64dp cell with a 56dp image over a
 * name. Every sample draws the same placeholder bitmap through a ColorMatrixColorFilter built from
 * that filter's values, so each cell previews one look. The selected index starts at 0; a tap
 * moves it, rebinds all cells so only one name is orange, and then tells the listener.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.manager.PhotoManager;
import com.selvovel.dbm.model.entity.ImageFilterEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity;

import java.util.List;

/**
 * The filters of the video editor as small samples (the placeholder picture in each filter's
 * colours) with their names; the chosen one is marked and the tap goes to the listener.
 */
public class BeautyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    /**
     * A raw List; each element is cast to ImageFilterEntity when bound, so any other element type
     * fails at that cast.
     */
    private final List filters;
    /**
     * The same bitmap is shared by every cell; only the colour filter on each ImageView differs.
     */
    private final Bitmap placeholder;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first filter is marked before any tap.
     */
    private int selected;

    public BeautyAdapter(Context context, List filters, Bitmap placeholder) {
        this.context = context;
        this.filters = filters;
        this.placeholder = placeholder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return filters == null ? 0 : filters.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes are dp times density; at density 2 a cell is 128 px wide with a 112 px square
        // sample.
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setLayoutParams(new RecyclerView.LayoutParams((int) (64 * d), ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView sample = new ImageView(context);
        sample.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(sample, new LinearLayout.LayoutParams((int) (56 * d), (int) (56 * d)));
        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setGravity(Gravity.CENTER);
        cell.addView(name);
        // The holder is an empty subclass because ViewHolder is abstract; binding finds the image
        // at child 0 and the name at child 1, so that order must stay.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ImageFilterEntity filter = (ImageFilterEntity) filters.get(position);
        ViewGroup cell = (ViewGroup) holder.itemView;
        ImageView sample = (ImageView) cell.getChildAt(0);
        sample.setImageBitmap(placeholder);
        // The filter's values are wrapped in a PicChartletEntity because PhotoManager.colorMatrix
        // takes that type.
        PicChartletEntity look = new PicChartletEntity();
        look.filter = filter.getValues();
        sample.setColorFilter(new ColorMatrixColorFilter(PhotoManager.colorMatrix(look)));
        TextView name = (TextView) cell.getChildAt(1);
        name.setText(filter.getName());
        // Only the selected index gets #F85D00; every other name is white, which resets recycled
        // cells.
        name.setTextColor(position == selected ? Color.parseColor("#F85D00") : Color.WHITE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The selection is stored and redrawn before the listener runs, so the listener
                // sees the new mark in place.
                selected = pos;
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(pos);
                }
            }
        });
    }
}
