/*
 * Shows a car's maintenance report as a list, with a source-and-date line and a check-details
 * label. bind builds the adapter only once. After the adapter exists, later binds change nothing,
 * even for another car. Item clicks pass from the adapter through an inner callback to the
 * listener set with setClickListener.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.adapter.MaintenanceListAdapter;
import com.selvovel.u2market.bean.CarDetailView;
import com.selvovel.u2market.bean.MaintenanceReport_info;
import com.selvovel.dbm.ui.view.MyListView;

public class MaintenanceListViewHolder extends RecyclerView.ViewHolder {
    private MyListView listView;
    private MaintenanceListAdapter adapter;
    private TextView providerText;
    private TextView checkDetailsText;
    private ClickCallback clickListener;

    public MaintenanceListViewHolder(View rootView, View.OnClickListener listener) {
        super(rootView);
        listView = (MyListView) rootView.findViewById(AppResources.IdRes.lv_MaintenanceReport);
        providerText = (TextView) rootView.findViewById(AppResources.IdRes.tvProviderInfo);
        checkDetailsText = (TextView) rootView.findViewById(AppResources.IdRes.tvCheckDetailsMaintains);
        // Taps on the check-details label go straight to the listener given to the constructor.
        checkDetailsText.setOnClickListener(listener);
    }

    public void bind(Context context, CarDetailView carDetailView) {
        if (adapter == null) {
            MaintenanceReport_info maintenanceReport = carDetailView.getMaintenance_report_info();
            // With no report the adapter stays null, so the next bind tries again.
            if (maintenanceReport != null) {
                adapter = new MaintenanceListAdapter(context, maintenanceReport);
                adapter.setClickListener(new ClickCallback() {
                    @Override
                    public void onItemClick(String url) {
                        // The listener is read at click time, so setClickListener may be called
                        // before or after bind.
                        if (clickListener != null) {
                            clickListener.onItemClick(url);
                        }
                    }
                });
                listView.setAdapter(adapter);
                // Source and date are joined with no separator.
                providerText.setText(String.format("%s%s", maintenanceReport.getReportdata_from(), maintenanceReport.getReportdata_date()));
                checkDetailsText.setText(carDetailView.getMaintenance_checked());
            }
        }
    }

    public void setClickListener(ClickCallback listener) {
        clickListener = listener;
    }

    public interface ClickCallback {
        void onItemClick(String url);
    }
}
