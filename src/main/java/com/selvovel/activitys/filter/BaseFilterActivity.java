/*
 * Hosts an AdvanceFilterView in a screen with back, reset and commit buttons, and turns filter
 * changes into delayed refreshes. Subclasses add filters through the add methods and implement
 * onReset, onRefresh and onCommit. As an abstract FilterChangeListener, they must also implement
 * onImageChanged, which is not handled here. Every range, option or list change, and every reset,
 * reschedules a single refresh task, so onRefresh runs 200 ms after the latest of them; one
 * refresh is also queued at the end of onCreate.
 */
package com.selvovel.activitys.filter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.activitys.ActivityResourceIds.LayoutIds;
import com.selvovel.activitys.ActivityResourceIds.ViewIds;
import com.selvovel.agent.ActivityTracer;
import com.selvovel.ui.widget.NameValueBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 高级筛选界面的基类
 */
public abstract class BaseFilterActivity extends Activity implements View.OnClickListener, FilterChangeListener {
    public ActivityTracer agent = new ActivityTracer();

    private AdvanceFilterView filterView;

    protected View backButton;

    protected TextView titleView;

    protected TextView commitButton;

    protected View hiddenButton;

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            Log.i("filter", "request");
            onRefresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        agent.attachActivity(this);
        agent.replaceContentView();
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_basefilter);
        titleView = (TextView) findViewById(ViewIds.tvTitle);
        backButton = findViewById(ViewIds.imgBtBack);
        hiddenButton = findViewById(ViewIds.imgBtInvisible);
        View resetButton = findViewById(ViewIds.tvReset);
        commitButton = (TextView) findViewById(ViewIds.tvCommit);
        filterView = new AdvanceFilterView(this, this);
        ViewGroup rootView = (ViewGroup) findViewById(ViewIds.llRoot);
        // Inserted at child position 1 of the root with height 0 and weight 1, so the panel takes
        // the space the other children leave.
        rootView.addView(filterView.getView(), 1,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        backButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        titleView.setText("高级筛选");
        hiddenButton.setVisibility(View.INVISIBLE);
        // Initial refresh; filters added synchronously in a subclass onCreate are already present
        // when it fires 200 ms later.
        scheduleRefresh();
        agent.recordCreateEnd();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == ViewIds.imgBtBack) {
            onBackPressed();
        } else if (id == ViewIds.tvReset) {
            // The views are cleared first, then the subclass resets its own state, then a refresh
            // is queued.
            filterView.reset();
            onReset();
            scheduleRefresh();
        } else if (id == ViewIds.tvCommit) {
            onCommit();
        }
    }

    public void addSingleChoiceItem(int id, String text, String unit,
                                    List<? extends NameValueBean> listData, NameValueBean curData) {
        this.filterView.addSingleChoiceItem(id, text, unit, listData, curData);
    }

    public void addRangeItem(int id, String text, String unit,
                             String tipformat, String[] barHintUnit, double min, BigDecimal step, double max, double cur) {
        this.filterView.addRangeItem(id, text, unit, tipformat, barHintUnit, min, step, max, cur);
    }

    public void addMultiChoiceItem(int id, String text, String unit,
                                   List<? extends NameValueBean> listData, List<? extends NameValueBean> curData) {
        this.filterView.addMultiChoiceItem(id, text, unit, listData, curData);
    }

    /**
     * Debounce: removing any pending run before posting means a burst of changes yields a single
     * onRefresh. For example, changes at 0, 100 and 150 ms run onRefresh once, at 350 ms.
     */
    private void scheduleRefresh() {
        commitButton.removeCallbacks(refreshTask);
        commitButton.postDelayed(refreshTask, 200);
    }

    @Override
    public void onListChanged(View v, boolean checked, NameValueBean data, List<NameValueBean> curDatas) {
        scheduleRefresh();
    }

    @Override
    public void onOptionChanged(View v, int index, NameValueBean data) {
        scheduleRefresh();
    }

    @Override
    public void onRangeChanged(View v, double min, double max, boolean finish) {
        scheduleRefresh();
    }

    protected abstract void onReset();

    protected abstract void onRefresh();

    protected abstract void onCommit();

    @Override
    public void onDestroy() {
        // Drops a queued refresh so onRefresh does not run after the activity is destroyed.
        commitButton.removeCallbacks(refreshTask);
        super.onDestroy();
        agent.uploadViews();
    }
}
