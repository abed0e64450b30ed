/*
 * Shows square icon-and-label tiles, built in code, for a list of filter entries, in one of two
 * modes fixed at construction. In mode 0, bindImage supplies the picture and its view. A tap there
 * stores the entry's values as the picture's filter and gives the view a ColorMatrixColorFilter
 * built by PhotoManager.colorMatrix from the picture. It then rebinds every tile so the chosen one
 * is highlighted, and calls the FilterSelectListener. In mode 1, a tap only passes the tile
 * position and icon to PhotoManager's edit listener.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.manager.PhotoManager;
import com.selvovel.dbm.model.entity.ImageFilterEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.ui.view.ImageTagView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the picture editor. mode 0: the filters of the picture bound with bindImage; a tap
 * gives the picture that filter (shown at once) and tells the FilterSelectListener. mode 1: the
 * stickers; a tap hands the sticker to the editor (PhotoManager's edit listener, onTagOperation).
 */
public class TagFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface FilterSelectListener {
        void onFilterSelected(ImageFilterEntity entity);
    }

    private final Context context;
    /**
     * 0 for filters, 1 for stickers; any other value behaves like 0 on a tap but never shows a
     * chosen tile.
     */
    private final int mode;
    private List<ImageFilterEntity> data;
    private ImageTagView tagView;
    private PicChartletEntity picture;
    private FilterSelectListener filterSelectListener;

    public TagFilterAdapter(Context context, List<ImageFilterEntity> data, int mode, RecyclerView recyclerView) {
        this.context = context;
        this.data = data == null ? new ArrayList<ImageFilterEntity>() : data;
        this.mode = mode;
    }

    public void setData(List<ImageFilterEntity> data) {
        this.data = data == null ? new ArrayList<ImageFilterEntity>() : data;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    /** The picture the filters act on and the view that shows it. */
    public void bindImage(ImageTagView tagView, PicChartletEntity picture) {
        this.tagView = tagView;
        this.picture = picture;
        notifyDataSetChanged();
    }

    public void setFilterSelectListener(FilterSelectListener listener) {
        this.filterSelectListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private boolean isChosen(ImageFilterEntity entity) {
        // Nothing is highlighted in sticker mode or before bindImage.
        if (mode != 0 || picture == null) {
            return false;
        }
        // Null on either side counts as empty, so while the picture has no filter set, an entry
        // with null or empty values shows as chosen.
        String current = picture.filter == null ? "" : picture.filter;
        return TextUtils.equals(current, entity.getValues() == null ? "" : entity.getValues());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float d = context.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(context);
        // Each tile is 64dp square, e.g. 128px at density 2.
        tv.setLayoutParams(new RecyclerView.LayoutParams((int) (64 * d), (int) (64 * d)));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setCompoundDrawablePadding((int) (4 * d));
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ImageFilterEntity entity = data.get(position);
        TextView tv = (TextView) holder.itemView;
        tv.setText(entity.getName());
        // The icon resource is drawn above the label.
        tv.setCompoundDrawablesWithIntrinsicBounds(0, entity.getIcon(), 0, 0);
        tv.setTextColor(isChosen(entity) ? Color.parseColor("#F85D00") : Color.WHITE);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sticker mode never changes the picture, and nothing happens if the editor has no
                // edit listener.
                if (mode == 1) {
                    PhotoManager.ImageEditListener listener = PhotoManager.getInstance().getEditListener();
                    if (listener != null) {
                        listener.onTagOperation(holder.getAdapterPosition(), entity.getIcon());
                    }
                    return;
                }
                // Before bindImage a filter tap does nothing, not even notify the listener.
                if (picture == null) {
                    return;
                }
                // The filter is written into the shared picture object, so the view, isChosen and
                // the listener all see the new value.
                picture.filter = entity.getValues();
                if (tagView != null) {
                    tagView.setImageFilter(new ColorMatrixColorFilter(PhotoManager.colorMatrix(picture)), picture.filter);
                }
                // Rebinding all tiles moves the highlight from the old filter to this one.
                notifyDataSetChanged();
                if (filterSelectListener != null) {
                    filterSelectListener.onFilterSelected(entity);
                }
            }
        });
    }
}
