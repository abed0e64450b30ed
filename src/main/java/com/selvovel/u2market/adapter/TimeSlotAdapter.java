/*
 * Supplies eight one-hour appointment slots from 09:00-10:00 to 16:00-17:00 for a grid, for the
 * day the owner selects from the dates it has added. Each cell is grey when the slot is
 * unavailable, orange when it is the selected slot and dark grey otherwise. Availability checks
 * the enabled flag, then whether the selected day is later than today, then compares the current
 * hour with the slot's end hour. Changing the day clears the slot selection, and each setter
 * redraws the grid.
 */
package com.selvovel.u2market.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovel.commonlibraries.utils.DateUtils;
import com.selvovel.u2market.R;

import java.util.ArrayList;
import java.util.Calendar;

public class TimeSlotAdapter extends BaseAdapter {
    private int gridSize = 8;
    /**
     * Only columns 0 and 1 of each row are used, as the slot's start and end hour.
     */
    private int[][] slotMatrix = new int[gridSize][gridSize];
    /**
     * selectedDay indexes dates; selectedSlot indexes the slots and becomes -1 when no slot is
     * chosen.
     */
    private int selectedDay = 0, selectedSlot = 0;
    private Context context;
    ArrayList<String> slotLabels;
    private ArrayList<String> dates = new ArrayList<String>();
    /**
     * While true, isSlotAvailable reports every slot as unavailable.
     */
    private boolean                          slotsEnabled = false;

    public TimeSlotAdapter(Context ctx) {
        super();
        int rowIndex = 0, startHour = 9;

        slotLabels = new ArrayList<String>();
        // Row i runs from 9+i to 10+i o'clock, so row 0 is 09:00-10:00 and row 7 is 16:00-17:00.
        for (rowIndex = 0; rowIndex < slotMatrix.length; rowIndex++) {
            slotMatrix[rowIndex][0] = startHour;
            slotMatrix[rowIndex][1] = ++startHour;

            String slot = "";
            // Only start hours below 10 need a leading zero; end hours are already two digits,
            // since the smallest is 10.
            if (slotMatrix[rowIndex][0] < 10) {
                slot = new String("0" + slotMatrix[rowIndex][0] + ":00-" + slotMatrix[rowIndex][1] + ":00");
            } else {
                slot = new String(slotMatrix[rowIndex][0] + ":00-" + slotMatrix[rowIndex][1] + ":00");
            }

            slotLabels.add(slot);
        }

        context = ctx;
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    public int getSelectedSlot() {
        return selectedSlot;
    }

    public int getSlotStart() {
        // Needs a selected slot of 0 or more; the -1 left by setSelectedDay is not a valid row.
        return slotMatrix[selectedSlot][0];
    }

    public void setSelectedSlot(int selSlot) {
        selectedSlot = selSlot;
        notifyDataSetChanged();
    }

    public void setSelectedDay(int selDay) {
        selectedDay = selDay;
        // Clears the slot choice so no cell is highlighted for the new day until one is picked.
        selectedSlot = -1;
        notifyDataSetChanged();
    }

    public void setSlotsEnabled(boolean enabled) {
        this.slotsEnabled = enabled;
        notifyDataSetChanged();
    }

    public void addDates(ArrayList<String> datesArray) {
        // Dates are appended, never replaced, so repeated calls extend the list that selectedDay
        // indexes.
        dates.addAll(datesArray);
        notifyDataSetChanged();
    }

    public boolean isSlotsEnabled() {
        return this.slotsEnabled;
    }

    @Override
    public int getCount() {
        return slotLabels.size();
    }

    @Override
    public Object getItem(int position) {
        return slotLabels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean isSlotAvailable(int position) {
        if (this.slotsEnabled) {
            return false;
        }

        // Requires that dates holds an entry at selectedDay, so dates must be added before the
        // grid is drawn.
        String dayStr = dates.get(selectedDay);
        if (!TextUtils.isEmpty(dayStr)) {
            // Any day strictly after today makes every slot available; a date string of today or
            // earlier falls through to the hour check.
            if (DateUtils.parseTime(dayStr, "yyyy-MM-dd") >
                    DateUtils.parseTime(DateUtils.formatCurrentTime("yyyy-MM-dd"), "yyyy-MM-dd")) {
                return true;
            }
        }
        int curHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int curMinute = Calendar.getInstance().get(Calendar.MINUTE);
        int slotStart = slotMatrix[position][0];
        int endTime = slotMatrix[position][1];

        // Compares only with the slot's end hour. At 14:30 the 13-14 slot is over, since 14 equals
        // its end and the minute is not 0; at exactly 14:00 it is still open; the 14-15 slot is
        // open because 14 is below 15.
        if (curHour > endTime) {
            return false;
        } else if (curHour == endTime) {
            return (curMinute == 0);
        } else {
            return true;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call; the layout's root must be a TextView for the cast
        // below.
        View itemView = LayoutInflater.from(context).inflate(R.layout.reserve_dialog_gv_item, parent, false);
        TextView slotText = (TextView) itemView;
        slotText.setText(slotLabels.get(position));

        // Unavailable cells are never highlighted, even if they match selectedSlot.
        if (!isSlotAvailable(position)) {
            slotText.setTextColor(Color.rgb(153, 153, 153));
            slotText.setBackgroundResource(R.drawable.bg_reserve_dialog_gv_tag_item);
        } else {
            if (selectedSlot == position) {
                slotText.setTextColor(Color.rgb(255, 90, 55));
                slotText.setBackgroundResource(R.drawable.bg_reserve_dialog_gv_tag_select_item);
            } else {
                slotText.setTextColor(Color.rgb(88, 88, 88));
                slotText.setBackgroundResource(R.drawable.bg_reserve_dialog_gv_tag_item);
            }
        }

        return slotText;
    }
}
