/*
 * Popup for picking a month from a list fetched from the server. setupView inflates and binds the
 * layout, then loadMonths posts a request. Its callback stores the entity, shows the latest year
 * and, if there are months, attaches yearMonthAdapter to the SelectorView. Entries are read as
 * year and month joined by a hyphen, and splitMonthAt shows them newest first. Moving through the
 * selector updates the year label; checking an item reports the month to the listener and
 * dismisses the popup.
 */
package com.selvovel.dbm.ui.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.dbm.R;
import com.selvovel.dbm.http.Callback;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.HotSellMonthEntity;
import com.selvovel.dbm.ui.view.selector.SelectorView;
import com.selvovel.dbm.utils.ListUtils;

import java.util.List;
import java.util.Locale;

@NBSInstrumented
public class MonthSelectorPopupWindow extends PopupWindow{
    private Context context;
    @BindView(R.id.ajf)
    TextView tvYear;
    @BindView(R.id.ajg)
    ImageView ivLeft;
    @BindView(R.id.aji)
    ImageView ivRight;
    @BindView(R.id.ajh)
    SelectorView selectorView;

    private List<String> monthList;

    private HotSellMonthEntity monthEntity;

    public MonthSelectorPopupWindow(Context context, String city) {
        super();
        this.context=context;
        // The adapter and listener fields are instance initializers, which run before this body,
        // so selectListener is already set when setupView registers it.
        setupView();
        loadMonths();
    }
    private void setupView(){
        View rootView= LayoutInflater.from(context).inflate(R.layout.o2,null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        selectorView.setOnItemCheckListener(selectListener);
    }
    /**
     * Both methods need data from loadMonths. The adapter is attached only after that data is
     * stored and is non-empty, so it never indexes an empty list.
     */
    private SelectorView.Adapter yearMonthAdapter=new SelectorView.Adapter() {
        @Override
        public int getCount() {
            return monthList.size();
        }

        @Override
        public void bindView(View view, int position) {
            String[] yearMonth=splitMonthAt(position);
            // An entry that does not split into exactly two parts gets an empty label. Otherwise
            // the label is the month followed by the 月 suffix.
            if(yearMonth.length==2) {
                String m = yearMonth[1];
                ((CheckedTextView) view).setText(String.format(Locale.CHINESE, "%s月", m));
            }else{
                ((CheckedTextView) view).setText("");
            }
        }
    };

    /**
     * 分割月份（列表倒序取）
     */
    private String[] splitMonthAt(int position){
        List<String> list=monthEntity.month;
        // With three entries, position 0 reads index 2 and position 2 reads index 0.
        int num=list.size()-1-position;
        return list.get(num).split("-");
    }

    private SelectorView.OnItemCheckListener selectListener =new SelectorView.OnItemCheckListener() {
        @Override
        public void onItemChecked(int position) {
            String[] yearMonth=splitMonthAt(position);
            if(yearMonth.length==2){
                String m=yearMonth[1];
                String y=yearMonth[0];
                if(listener!=null){
                    // Reports the type "month", the year-hyphen-month value and a 年/月 display
                    // text. The popup is dismissed even if the entry is malformed or no listener
                    // is set.
                    listener.onMonthSelected("month", String.format(Locale.CHINESE, "%s-%s", y,m),String.format(Locale.CHINESE,"%s年%s月",y,m));
                }
            }
            dismiss();
        }

        @Override
        public void onItemChanged(int position) {
            String[] yearMonth=splitMonthAt(position);
            if(yearMonth.length==2) {
                String year = yearMonth[0];
                tvYear.setText(year);
            }else{
                // A malformed entry shows 0 as the year.
                tvYear.setText("0");
            }
        }
    };
    @OnClick({R.id.ajg,R.id.aji,R.id.ajj})
    public void onClick(View v){
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // ivLeft steps the selector back, ivRight steps it forward, and the third view bound to
        // this method closes the popup.
        switch (v.getId()){
            case R.id.ajg:
                selectorView.previous();
                break;
            case R.id.aji:
                selectorView.next();
                break;
            case R.id.ajj:
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
    private void loadMonths(){
        HttpRequest.post(null, ApiUrls.HOT_SELL_MONTH, null, new Callback.OnDataListener<HotSellMonthEntity>() {
            @Override
            public void onData(int taskId, HotSellMonthEntity entity, String message) throws Exception {
                // monthEntity is stored before the adapter is attached, so splitMonthAt has data
                // as soon as the selector binds rows.
                monthEntity = entity;
                tvYear.setText(yearOf(entity));
                if (ListUtils.sizeOf(entity.month) > 0) {
                    monthList = entity.month;
                    selectorView.setAdapter(yearMonthAdapter);
                }
            }
        });
    }

    /**
     * Returns the year of the last entry, which is the one shown at position 0. Returns an empty
     * string if the list is null or empty or the entry is malformed.
     */
    private String yearOf(HotSellMonthEntity entity){
        String year="";
        if(entity.month!=null&&entity.month.size()!=0){
            String latest=entity.month.get(entity.month.size()-1);
            String[] l=latest.split("-");
            if(l.length==2){
                year=l[0];
            }
        }
        return year;
    }

    private OnMonthSelectedListener listener;

    public void setOnMonthSelectedListener(OnMonthSelectedListener listener) {
        this.listener = listener;
    }

    public  interface OnMonthSelectedListener{
        void onMonthSelected(String type,String month,String text);
    }
}
