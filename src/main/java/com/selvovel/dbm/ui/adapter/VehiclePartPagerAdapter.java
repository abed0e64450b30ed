package com.selvovel.dbm.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.selvovel.dbm.model.PicEvent;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehiclePartHeadEntity;
import com.selvovel.dbm.ui.fragment.VehiclePartPicsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of the car-part picture screen: one picture page per tab (its picture kind), for the
 * car of the last PicEvent the screen handed over; the screen rebuilds the pages when it has
 * loaded new tabs.
 */
public class VehiclePartPagerAdapter extends FragmentStatePagerAdapter {

    private final List<VehiclePartHeadEntity.VehiclePartHead> heads;
    private PicEvent picEvent;

    public VehiclePartPagerAdapter(FragmentManager fm, List<VehiclePartHeadEntity.VehiclePartHead> heads) {
        super(fm);
        this.heads = heads;
    }

    /** The car (brand ... colour) the pages show; the big-picture flag rides along. */
    public void setPicEvent(PicEvent picEvent) {
        this.picEvent = picEvent;
    }

    @Override
    public Fragment getItem(int position) {
        ArrayList<VehiclePartHeadEntity.VehiclePartHead> pageHeads = new ArrayList<>();
        for (VehiclePartHeadEntity.VehiclePartHead h : heads) {
            VehiclePartHeadEntity.VehiclePartHead copy = new VehiclePartHeadEntity.VehiclePartHead();
            copy.title = h.title;
            copy.position_type = h.position_type;
            copy.brandid = picEvent != null && picEvent.brandid != null ? picEvent.brandid : h.brandid;
            copy.seriesid = picEvent != null && picEvent.seriesid != null ? picEvent.seriesid : h.seriesid;
            copy.modelid = picEvent != null && picEvent.modelid != null ? picEvent.modelid : h.modelid;
            copy.colorid = picEvent != null && picEvent.colorid != null ? picEvent.colorid : h.colorid;
            pageHeads.add(copy);
        }
        Bundle args = new Bundle();
        args.putSerializable("head", pageHeads);
        args.putInt("pos", position);
        VehiclePartPicsFragment page = new VehiclePartPicsFragment();
        page.setArguments(args);
        return page;
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getCount() {
        return heads.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return heads.get(position).title;
    }
}
