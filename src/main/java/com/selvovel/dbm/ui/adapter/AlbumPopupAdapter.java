/*
 * Shows one row per album in the picture picker's popup, with the album's first picture as its
 * cover and its picture count. A tap on a row puts the album name in the title view, gives that
 * album's list to the picture grid adapter and closes the popup. Build the PopupWindow after this
 * adapter and pass it in with setPopupWindow; until then a tap changes the title and the grid but
 * leaves the popup open.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.PicChartletEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The album list under the picker's title: cover, name and count per album. A tap shows that
 * album in the grid, puts its name in the title and closes the popup.
 */
public class AlbumPopupAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> names;
    private final LinkedHashMap<String, ArrayList<PicChartletEntity>> albums;
    /**
     * Fixed at construction; the row whose name equals it is drawn selected, and a tap does not
     * move that mark.
     */
    private final String currentName;
    private final TextView titleView;
    private final PicChoseAdapter picAdapter;
    /**
     * Not final because the popup is usually created after its adapter; null means a tap does not
     * dismiss anything.
     */
    private PopupWindow popupWindow;

    public AlbumPopupAdapter(Context context, LinkedHashMap<String, ArrayList<PicChartletEntity>> albums, String currentName,
                             TextView titleView, PicChoseAdapter picAdapter) {
        this.context = context;
        this.albums = albums;
        // Row order follows the LinkedHashMap's insertion order; names is a snapshot taken here,
        // while the pictures are looked up in the live map on each bind.
        this.names = new ArrayList<>(albums.keySet());
        this.currentName = currentName;
        this.titleView = titleView;
        this.picAdapter = picAdapter;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public String getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled in full below, so nothing from its previous album remains.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.details2_item_album, parent, false);
        final String name = names.get(position);
        final ArrayList<PicChartletEntity> pictures = albums.get(name);
        ImageView cover = (ImageView) view.findViewById(R.id.details2_album_cover);
        TextView nameView = (TextView) view.findViewById(R.id.details2_album_name);
        TextView countView = (TextView) view.findViewById(R.id.details2_album_count);
        // A name with no list in the map shows "(0)" and a blank cover.
        int count = pictures == null ? 0 : pictures.size();
        nameView.setText(name);
        nameView.setSelected(name.equals(currentName));
        countView.setText("(" + count + ")");
        // The cover is the first picture's file; for example an album of 12 pictures shows "(12)"
        // and its first picture, centre-cropped.
        if (count > 0 && pictures.get(0).getAccessPath() != null) {
            Glide.with(context).load(new File(pictures.get(0).getAccessPath())).centerCrop().into(cover);
        } else {
            // Clearing a pending Glide load first stops a recycled row's earlier request from
            // filling this cover later.
            Glide.clear(cover);
            cover.setImageDrawable(null);
        }
        // The listener is set again on every bind so it captures this row's name and list rather
        // than a recycled row's.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleView.setText(name);
                // The grid receives the map's list itself, which is null for a name with no entry.
                picAdapter.setData(pictures);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        return view;
    }
}
