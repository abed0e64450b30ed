/*
 * Works over an untyped list in which each item is either a Pic_list or a PicPackage. The item's
 * class, and for packages its itemType, chooses both the view type and the view that is built. The
 * three view types keep recycling apart: 0 is a single picture (ImageView), 1 is a package title
 * (TextView) and 2 is a package's pictures stacked in a vertical LinearLayout. Each picture loads
 * through the shared ImageLoader and prefers the big source.
 */
package com.selvovel.dbm.usedcar.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.usedcar.bean.response.PicPackage;
import com.selvovel.dbm.usedcar.bean.response.Pic_list;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.List;

/**
 * A vertical list of a car's pictures. Its rows are either pictures (Pic_list, one big picture a
 * row, as on the detail page) or picture packages (PicPackage: a type title, or that type's
 * pictures stacked, as on the picture-list page).
 */
public class PicListAdapter extends SimpleListAdapter<Object> {

    private final Context context;

    @SuppressWarnings("unchecked")
    public PicListAdapter(Context context, List<?> items) {
        // The unchecked cast only relabels the list. SimpleListAdapter stores it as given, so the
        // caller's list remains the adapter's data.
        super((List<Object>) items);
        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof PicPackage) {
            // itemType 0 marks a title. Any other itemType is drawn as a picture group, so a
            // PicPackage never maps to view type 0.
            return ((PicPackage) item).itemType == 0 ? 1 : 2;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        if (item instanceof PicPackage && ((PicPackage) item).itemType == 0) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(dp(12), dp(10), dp(12), dp(6));
            tv.setTextColor(0xff333333);
            tv.setTextSize(15);
            tv.setText(((PicPackage) item).getTitle());
            return tv;
        }
        if (item instanceof PicPackage) {
            LinearLayout box = convertView instanceof LinearLayout ? (LinearLayout) convertView : new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            // A recycled box still holds the previous package's pictures, which would otherwise
            // pile up under the new ones.
            box.removeAllViews();
            List<Pic_list> pics = ((PicPackage) item).getTypePic_lists();
            if (pics != null) {
                for (Pic_list pic : pics) {
                    // The inner pictures are always new ImageViews. Only single-picture rows reuse
                    // convertView.
                    box.addView(pictureView(pic, null));
                }
            }
            return box;
        }
        // Any item that is not a PicPackage is cast to Pic_list, so the list may hold only these
        // two classes.
        return pictureView((Pic_list) item, convertView instanceof ImageView ? (ImageView) convertView : null);
    }

    private ImageView pictureView(Pic_list pic, ImageView reuse) {
        ImageView iv = reuse != null ? reuse : new ImageView(context);
        iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220)));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setPadding(0, dp(4), 0, 0);
        // The big address wins unless it is null. An empty big address is still used.
        String url = pic.getPic_src_big() != null ? pic.getPic_src_big() : pic.getPic_src();
        ImageLoader.getInstance().displayImage(context, iv, url);
        return iv;
    }

    private int dp(int v) {
        return (int) (v * context.getResources().getDisplayMetrics().density);
    }
}
