package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.news.ActionEntity;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Header row of the community tab: a horizontal strip of actions (picture and title, with a dot
 * while is_read is "0"). A tap goes to onActionClick; the host redraws through listAdapter.
 */
public abstract class ActionViewHolder extends BaseViewHolder<List<ActionEntity.DataEntity>> {

    public final RecyclerView.Adapter listAdapter;
    private final List<ActionEntity.DataEntity> actions = new ArrayList<>();

    public ActionViewHolder(Context context, @LayoutRes int layoutResId) {
        super(context, layoutResId);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView list = (RecyclerView) itemView.findViewById(R.id.rv_action);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        listAdapter = new ActionAdapter();
        list.setAdapter(listAdapter);
    }

    /** Called with the tapped action. */
    public abstract void onActionClick(ActionEntity.DataEntity entity);

    public void bindData(List<ActionEntity.DataEntity> data, int position) {
        actions.clear();
        if (data != null) {
            actions.addAll(data);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void bind(List<ActionEntity.DataEntity> data, int position) {
        bindData(data, position);
    }

    private class ActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            float density = parent.getContext().getResources().getDisplayMetrics().density;
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding((int) (10 * density), (int) (10 * density), (int) (10 * density), (int) (10 * density));
            FrameLayout box = new FrameLayout(parent.getContext());
            ImageView pic = new ImageView(parent.getContext());
            pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pic.setBackgroundColor(0xffe8ebec);
            box.addView(pic, new FrameLayout.LayoutParams((int) (44 * density), (int) (44 * density)));
            View dot = new View(parent.getContext());
            dot.setBackgroundColor(Color.parseColor("#fa6230"));
            box.addView(dot, new FrameLayout.LayoutParams((int) (7 * density), (int) (7 * density), Gravity.RIGHT | Gravity.TOP));
            item.addView(box);
            TextView title = new TextView(parent.getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setTextColor(Color.parseColor("#1b1b1b"));
            title.setSingleLine(true);
            item.addView(title);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ActionEntity.DataEntity entity = actions.get(position);
            LinearLayout item = (LinearLayout) holder.itemView;
            FrameLayout box = (FrameLayout) item.getChildAt(0);
            ImageView pic = (ImageView) box.getChildAt(0);
            View dot = box.getChildAt(1);
            TextView title = (TextView) item.getChildAt(1);
            title.setText(entity.getTitle() == null ? "" : entity.getTitle());
            if (!TextUtils.isEmpty(entity.getPic())) {
                ImageLoader.getInstance().loadImage(context, pic, entity.getPic());
            } else {
                pic.setImageDrawable(null);
            }
            dot.setVisibility("0".equals(entity.getIs_read()) ? View.VISIBLE : View.GONE);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onActionClick(entity);
                }
            });
        }

        @Override
        public int getItemCount() {
            return actions.size();
        }
    }
}
