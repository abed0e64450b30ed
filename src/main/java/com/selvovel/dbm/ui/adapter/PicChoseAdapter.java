package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selvovel.dbm.R;
import com.selvovel.dbm.manager.PhotoManager;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.ui.activity.PicChoseListActivity;
import com.selvovel.dbm.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of the picker. A tap on a picture goes to the item listener (the preview); a
 * tap on its check mark picks it into PhotoManager's selection or takes it out, up to maxPicSize.
 * With a single pick that exits at once, the pick confirms the screen straight away.
 */
public class PicChoseAdapter extends ItemClickAdapter<PicChoseAdapter.PicHolder> {

    private final Context context;
    private List<PicChartletEntity> data;
    private final int maxPicSize;
    private final boolean exitOnFinish;

    public PicChoseAdapter(Context context, List<PicChartletEntity> data, int maxPicSize, boolean exitOnFinish) {
        this.context = context;
        this.data = data != null ? data : new ArrayList<PicChartletEntity>();
        this.maxPicSize = maxPicSize;
        this.exitOnFinish = exitOnFinish;
    }

    public List<PicChartletEntity> getData() {
        return data;
    }

    /** Shows this list (an album); the list object is kept, so later additions show on refresh. */
    public void setData(List<PicChartletEntity> list) {
        this.data = list != null ? list : new ArrayList<PicChartletEntity>();
        notifyDataSetChanged();
    }

    /** The background query has added pictures to the shown list. */
    public void refreshData(Context context) {
        notifyDataSetChanged();
    }

    /** The selection changed elsewhere (preview, next step). */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.details2_item_pic_chose, parent, false));
    }

    @Override
    public void onBindViewHolder(final PicHolder holder, int position) {
        final PicChartletEntity entity = data.get(position);
        String path = entity.getAccessPath();
        if (path != null) {
            Glide.with(context).load(new File(path)).centerCrop().into(holder.pic);
        } else {
            Glide.clear(holder.pic);
            holder.pic.setImageDrawable(null);
        }
        holder.check.setSelected(PhotoManager.getInstance().indexOf(entity) >= 0);
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoManager manager = PhotoManager.getInstance();
                int index = manager.indexOf(entity);
                if (index >= 0) {
                    manager.removeAt(index);
                } else if (manager.getSelectedCount() < maxPicSize) {
                    manager.add(entity);
                } else {
                    ToastUtils.show(String.format(context.getString(R.string.maxpic_hint), maxPicSize));
                    return;
                }
                notifyItemChanged(holder.getAdapterPosition());
                if (context instanceof PicChoseListActivity) {
                    PicChoseListActivity activity = (PicChoseListActivity) context;
                    activity.updateNextButton();
                    if (index < 0 && maxPicSize == 1 && exitOnFinish) {
                        activity.confirmSelection();
                    }
                }
            }
        });
        reportClicks(holder, holder.itemView);
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final ImageView check;

        PicHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.details2_pic_image);
            check = (ImageView) itemView.findViewById(R.id.details2_pic_check);
        }
    }
}
