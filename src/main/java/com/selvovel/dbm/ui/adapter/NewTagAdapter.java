/*
 * Builds each tab tile in code: a vertical column with a 36dp icon and a 6dp dot over its
 * top-right corner, above a name. convert then binds a tag entity into the tile.
 * onCreateViewHolder gives the views fixed ids, and convert looks them up through the holder, so
 * both must use the same constants.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.model.entity.response.UxinHeaderEntity;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.List;

/**
 * Tab tiles of the new-car home header: icon (pic_url) over name, with a small "new" dot when
 * has_new is "1". Taps go to the OnItemClickListener.
 */
public class NewTagAdapter extends BaseListAdapter<UxinHeaderEntity.NewTagEntity> {
    /**
     * These views are made in code rather than inflated, so they get their ids here, and each id
     * must differ from the others inside a tile.
     */
    private static final int ID_ICON = 0x7e0a0001;
    private static final int ID_NAME = 0x7e0a0002;
    private static final int ID_DOT = 0x7e0a0003;

    public NewTagAdapter(Context context, List<UxinHeaderEntity.NewTagEntity> list) {
        super(context, list);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        // Sizes are in dp and converted to pixels; at density 2.0, the 36dp icon becomes 72px.
        float density = ctx.getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(ctx);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(0, (int) (10 * density), 0, (int) (10 * density));
        // A FrameLayout lets the dot sit on top of the icon instead of beside it.
        FrameLayout iconBox = new FrameLayout(ctx);
        ImageView icon = new ImageView(ctx);
        icon.setId(ID_ICON);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iconBox.addView(icon, new FrameLayout.LayoutParams((int) (36 * density), (int) (36 * density)));
        View dot = new View(ctx);
        dot.setId(ID_DOT);
        dot.setBackgroundColor(Color.parseColor("#fa6230"));
        // The dot starts hidden, and convert decides for each tag whether it shows.
        dot.setVisibility(View.GONE);
        iconBox.addView(dot, new FrameLayout.LayoutParams((int) (6 * density), (int) (6 * density), Gravity.RIGHT | Gravity.TOP));
        item.addView(iconBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(ctx);
        name.setId(ID_NAME);
        name.setTextColor(Color.parseColor("#1b1b1b"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameLp.topMargin = (int) (6 * density);
        item.addView(name, nameLp);
        // The tile is not yet attached to a parent, so its layout params are set here; the
        // MATCH_PARENT width fills the cell the layout manager gives it.
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerViewHolder(item);
    }

    @Override
    public void convert(RecyclerViewHolder holder, UxinHeaderEntity.NewTagEntity bean, int position) {
        // A null tag returns early and leaves a recycled tile showing its previous content.
        if (bean == null) {
            return;
        }
        TextView name = holder.getView(ID_NAME);
        name.setText(bean.name);
        ImageView icon = holder.getView(ID_ICON);
        // With no URL the icon is cleared, so a recycled tile does not keep another tag's picture.
        if (!TextUtils.isEmpty(bean.pic_url)) {
            ImageLoader.getInstance().loadImage(holder.itemView.getContext(), icon, bean.pic_url);
        } else {
            icon.setImageDrawable(null);
        }
        View dot = holder.getView(ID_DOT);
        // Calling equals on the literal means a null has_new hides the dot instead of throwing.
        dot.setVisibility("1".equals(bean.has_new) ? View.VISIBLE : View.GONE);
    }
}
