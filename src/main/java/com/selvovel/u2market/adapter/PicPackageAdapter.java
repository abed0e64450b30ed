/*
 * Lists picture groups where each row is either a title header (item type 0) or a grid of that
 * group's pictures (item type 1), chosen from PicPackage.itemType. Both row types share one
 * inflated layout and switch by hiding one of its two views. Tapping a picture in a grid puts its
 * location in the "click_item" extra and sets RESULT_OK on the hosting Activity, then finishes it.
 * Lookups that fail by index fall back to empty objects instead of throwing.
 */
package com.selvovel.u2market.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovel.modules.bean.SearchViewListPackingData;
import com.selvovel.u2market.AppResources.IdRes;
import com.selvovel.u2market.AppResources.LayoutRes;
import com.selvovel.u2market.bean.PicPackage;
import com.selvovel.u2market.bean.Pic_list;
import com.selvovel.dbm.ui.view.MyGridView;

import java.util.ArrayList;

public class PicPackageAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports 0 rows.
     */
    private ArrayList<PicPackage> picPackages;
    private Context context;

    public PicPackageAdapter(Context context, ArrayList<PicPackage> picPackages) {
        this.context = context;
        this.picPackages = picPackages;
    }


    @Override
    public int getCount() {
        return picPackages == null ? 0 : picPackages.size();
    }

    @Override
    public Object getItem(int position) {

        Object item = null;
        // An empty or null list yields a new PicPackage. An index lookup that throws yields a
        // SearchViewListPackingData instead.
        if (picPackages == null || picPackages.size() == 0) {
            item = new PicPackage();
        } else {
            try {
                item = picPackages.get(position);
            } catch (Exception e) {
                e.printStackTrace();
                item = new SearchViewListPackingData();
            }
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Falls back to 0, the title layout, when the list is null or the position is out of
        // range.
        int itemType = 0;
        try {
            itemType = picPackages.get(position).itemType;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemType;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two cases in getView. Both types inflate the same layout, so a recycled view
        // of either type works once visibility is reset.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PicPackage picPackage;
        try {
            picPackage = picPackages.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            picPackage = new PicPackage();
        }
        PicTypeViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.item_listview_piclist, parent, false);
            viewHolder = new PicTypeViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(IdRes.tvPicTypeName);
            viewHolder.gridView = (MyGridView) convertView.findViewById(IdRes.gvPicList);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PicTypeViewHolder) convertView.getTag();
        }
        // For an item type other than 0 or 1, the recycled view is returned with whatever
        // visibility and content it had.
        switch (getItemViewType(position)) {
            case 0:
                viewHolder.titleView.setVisibility(View.VISIBLE);
                viewHolder.gridView.setVisibility(View.GONE);
                viewHolder.titleView.setText(picPackage.getTitle());
                break;
            case 1:
                viewHolder.titleView.setVisibility(View.GONE);
                viewHolder.gridView.setVisibility(View.VISIBLE);
                bindTypePics(viewHolder, position);
                break;
        }
        return convertView;
    }

    private void bindTypePics(PicTypeViewHolder viewHolder, int position) {
        // A new PicGalleryAdapter is built on every bind. The click listener captures this row's
        // typePics, so the inner position indexes into that group only.
        final ArrayList<Pic_list> typePics = picPackages.get(position).getTypePic_lists();
        PicGalleryAdapter picGalleryAdapter = new PicGalleryAdapter(typePics, context, LayoutRes.item_gridview_piclist);
        viewHolder.gridView.setAdapter(picGalleryAdapter);
        viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("click_item", typePics.get(position).getPicLoaction());
                // Requires the adapter's context to be an Activity, since the result is returned
                // to the caller of that Activity.
                Activity activity = (Activity) context;
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    /**
     * Cached in the row's tag so findViewById runs only when a row is first inflated.
     */
    static class PicTypeViewHolder {
        private TextView titleView;
        private MyGridView gridView;
    }
}
