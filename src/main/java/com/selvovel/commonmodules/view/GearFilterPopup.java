/*
 * Shows a full-screen popup where the user picks one filter value from a horizontal list and one
 * of up to two gearbox-type radio buttons, and reports both together to an OnFilterSelectListener.
 * The constructor inflates the layout and finds the views through initViews. It shows a radio only
 * when the passed GearBox list contains that radio's value, and builds a FilterAdapter when there
 * are items. updateData repeats that setup later for new data. The clicked item and the checked
 * radio's tag are kept in selectedItem and selectedTag, so each callback carries the latest of
 * both, with null for a side not yet chosen.
 */
package com.selvovel.commonmodules.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.selvovel.commonmodules.R;
import com.selvovel.commonmodules.adapter.ViewHolder;
import com.selvovel.commonmodules.brand.adapter.BaseRecyclerAdapter;
import com.selvovel.commonmodules.brand.bean.GearBox;

import java.util.Collections;
import java.util.List;

public class GearFilterPopup extends PopupWindow implements CompoundButton.OnCheckedChangeListener {

    private final Context context;
    private List<String> items;
    private final View contentView;
    private FilterAdapter adapter;
    /**
     * Text of the item shown as checked; bindItem compares each row against it, and a click on an
     * item equal to it is ignored.
     */
    private String lastSelected = "";

    LinearLayout filterLayout;
    RecyclerView recyclerView;
    RadioButton gearboxRadio;
    RadioButton outputVolumeRadio;

    private List<GearBox> gearBoxes;


    private String selectedItem;    //当前选中的列表项

    // Callback interface for filter selection
    public interface OnFilterSelectListener {
        void onFilterSelected(String filtervalue, String gearboxValue);
    }



    OnFilterSelectListener listener;
    /**
     * Tag of the last checked radio, "1" or "2" as taken from the GearBox values; it stays null
     * until a radio is checked.
     */
    private String selectedTag;//选中的变速箱radio

    public GearFilterPopup(Context context, List<String> items, List<GearBox> gearBoxes) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.filter_model_popwindow_com, null);
        this.context = context;
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Runs only after context and contentView are assigned, because it reads both; the radios
        // it finds are needed by the GearBox loop below.
        initViews();

        // Prepare data
        this.items = items;
        this.gearBoxes = gearBoxes;

        // Only GearBox values "1" and "2" reveal a radio and store the value as its tag for
        // onCheckedChanged; other values are ignored, and a repeated value just sets the same tag
        // again.
        if (this.gearBoxes != null) {
            for (GearBox temp : this.gearBoxes) {
                if ("1".equals(temp.getValue())) {
                    gearboxRadio.setTag(temp.getValue());
                    gearboxRadio.setVisibility(View.VISIBLE);
                }else if ("2".equals(temp.getValue())) {
                    outputVolumeRadio.setTag(temp.getValue());
                    outputVolumeRadio.setVisibility(View.VISIBLE);
                }
            }
        }

        // Any touch on the content view dismisses the popup without consuming the event
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                // Returning false dismisses the popup without consuming the touch event.
                return false;
            }
        });
        // With a null or empty list the whole filter row is hidden and no adapter is created, so
        // no item clicks can occur.
        if (null != this.items && this.items.size() > 0) {
            adapter = new FilterAdapter(this.context, this.items);
            recyclerView.setAdapter(adapter);

            // Set item click listener
            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedItem = GearFilterPopup.this.items.get(position);
                    // A click on the already selected item neither refreshes the list nor notifies
                    // the listener.
                    if (!TextUtils.equals(lastSelected, selectedItem)) {
                        lastSelected = selectedItem;
                        // Re-binding every row lets bindItem uncheck the previous item and check
                        // the new one.
                        adapter.refresh();
                        if (listener != null) {
                            listener.onFilterSelected(selectedItem, selectedTag);
                        }
                    }
                }
            });
            adapter.setItems(this.items);
        } else {
            filterLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Finds the radios, the filter row and the RecyclerView, gives the list a horizontal
     * LinearLayoutManager, and routes both radios to onCheckedChanged.
     */
    public void initViews() {
        // Find views from the layout
        gearboxRadio = contentView.findViewById(R.id.rb_gearbox);
        outputVolumeRadio = contentView.findViewById(R.id.rb_output_volume);

        filterLayout = contentView.findViewById(R.id.ll_ov);

        recyclerView = contentView.findViewById(R.id.recycle_ov);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);


        // Set the listener for radio buttons
        gearboxRadio.setOnCheckedChangeListener(this);
        outputVolumeRadio.setOnCheckedChangeListener(this);
    }



    public void setOnFilterSelectListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Uncheck events are ignored, so switching radios notifies once, for the newly checked
        // button. The filter value sent is the last clicked item, or null if no item was clicked
        // yet.
        if (isChecked) {
            selectedTag = (String) buttonView.getTag();
            if (null != listener) listener.onFilterSelected(selectedItem, selectedTag);
        }
    }

    // Custom adapter for RecyclerView
    class FilterAdapter extends BaseRecyclerAdapter<String> {
        public FilterAdapter(Context context, List<String> items) {
            super(context,items);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.item_filter_model_com;
        }

        @Override
        public void bindItem(ViewHolder holder, String item, int position) {
            RadioButton modelView = (RadioButton) holder.findView(R.id.rb_Gearbox);
            // Each row is a RadioButton whose checked state comes only from lastSelected, so a row
            // recycled by the RecyclerView never keeps a stale check.
            modelView.setChecked(TextUtils.equals(lastSelected, item));
            modelView.setText(item);
        }

    }

    // Method to update adapter data and refresh the list
    public void updateData(List<String> items, List<GearBox> gearBoxes) {
        // Sorts the passed list in place, so the caller's list is reordered too; for example
        // ["B","A"] becomes ["A","B"], and click positions follow that sorted order.
        if (items != null) {
            Collections.sort(items);
        }
        this.items = items;
        this.gearBoxes = gearBoxes;

        // Both radios are hidden first so that a type missing from the new GearBox list does not
        // stay visible from earlier data.
        gearboxRadio.setVisibility(View.GONE);
        outputVolumeRadio.setVisibility(View.GONE);

        if (this.gearBoxes != null) {
            for (GearBox temp : this.gearBoxes) {
                if ("1".equals(temp.getValue())) {
                    gearboxRadio.setTag(temp.getValue());
                    gearboxRadio.setVisibility(View.VISIBLE);
                }else if ("2".equals(temp.getValue())) {
                    outputVolumeRadio.setTag(temp.getValue());
                    outputVolumeRadio.setVisibility(View.VISIBLE);
                }
            }
        }

        // lastSelected is not cleared, so an item with the same text as the previous selection
        // shows as checked in the rebuilt list; the adapter and its click listener are created
        // anew each time.
        if (null != this.items && this.items.size() > 0) {
            filterLayout.setVisibility(View.VISIBLE);
            adapter = new FilterAdapter(this.context, this.items);
            recyclerView.setAdapter(adapter);
            // Set item click listener
            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedItem = GearFilterPopup.this.items.get(position);
                    if (!TextUtils.equals(lastSelected, selectedItem)) {
                        lastSelected = selectedItem;
                        adapter.refresh();
                        if (listener != null) {
                            listener.onFilterSelected(selectedItem, selectedTag);
                        }
                    }
                }
            });
            adapter.setItems(this.items);
        } else {
            filterLayout.setVisibility(View.GONE);
        }
    }

}
