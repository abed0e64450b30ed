/*
 * Shows a sectioned list of vehicle categories and hands the tapped one back to the screen that
 * opened it. initView reads tvTitle and lvCategory, so it depends on the view binding having
 * already filled those fields. It builds a fixed list of section-title and item beans and gives it
 * to the adapter. A tap turns the chosen bean into a Category, stores it in the launching intent
 * and finishes with RESULT_OK. The back button only calls finish, so no result is set in that
 * case. The lifecycle overrides report page timing and state to the analytics and tracing agents.
 */
package com.selvovel.dbm.usedcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.analytics.MobclickAgent;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.common.FilterOptions;
import com.selvovel.u2market.bean.CategoryBean;
import com.selvovel.dbm.ui.view.PinnedSectionListView;
import com.selvovel.dbm.usedcar.adapter.CategoryAdapter;
import com.selvovel.u2market.bean.Category;

import java.util.ArrayList;

@NBSInstrumented
public class CategoryFilterActivity extends BaseActivity implements TraceFieldInterface {

    @BindView(R.id.gc)
    PinnedSectionListView lvCategory;
    @BindView(R.id.jq)
    TextView tvTitle;

    private CategoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.ac;
    }

    @Override
    public void afterInjectView(View view) {
        initView();
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    public void initView() {
        tvTitle.setText("车型");

        // The adapter gets the beans in exactly the order buildCategoryList creates them, so list
        // positions map one-to-one onto those entries.
        adapter = new CategoryAdapter(buildCategoryList(), getActivity(), R.layout.js);
        // The pinned section header is drawn without its shadow.
        lvCategory.setShadowVisible(false);
        lvCategory.setAdapter(adapter);
    }

    // 第一个参数：0 为分组标题，1 为可选条目
    private ArrayList<CategoryBean> buildCategoryList() {
        // Positions follow insertion order: title beans sit at 0 and 2, and item beans fill 1 and
        // 3 to 13. Indices 0 to 11 of FilterOptions.names and FilterOptions.values are read, so
        // both arrays need at least 12 entries, or an ArrayIndexOutOfBoundsException is thrown
        // here.
        ArrayList<CategoryBean> list = new ArrayList<>();
        // The "★" title carries value "0" and no name. Its single item below uses icon 0, which is
        // the only item bean without a drawable.
        list.add(new CategoryBean(0, 0, "★", null, "0"));
        list.add(new CategoryBean(1, 0, null, FilterOptions.names[0], FilterOptions.values[0]));
        // The second title groups the remaining eleven items. Each of those items pairs a drawable
        // with the matching FilterOptions name and value.
        list.add(new CategoryBean(0, 0, "车型", null, "0"));
        list.add(new CategoryBean(1, R.drawable.akl, null, FilterOptions.names[1], FilterOptions.values[1]));
        list.add(new CategoryBean(1, R.drawable.aky, null, FilterOptions.names[2], FilterOptions.values[2]));
        list.add(new CategoryBean(1, R.drawable.aho, null, FilterOptions.names[3], FilterOptions.values[3]));
        list.add(new CategoryBean(1, R.drawable.al0, null, FilterOptions.names[4], FilterOptions.values[4]));
        list.add(new CategoryBean(1, R.drawable.akz, null, FilterOptions.names[5], FilterOptions.values[5]));
        list.add(new CategoryBean(1, R.drawable.adn, null, FilterOptions.names[6], FilterOptions.values[6]));
        list.add(new CategoryBean(1, R.drawable.ai_, null, FilterOptions.names[7], FilterOptions.values[7]));
        list.add(new CategoryBean(1, R.drawable.aj_, null, FilterOptions.names[8], FilterOptions.values[8]));
        list.add(new CategoryBean(1, R.drawable.aid, null, FilterOptions.names[9], FilterOptions.values[9]));
        list.add(new CategoryBean(1, R.drawable.akk, null, FilterOptions.names[10], FilterOptions.values[10]));
        list.add(new CategoryBean(1, R.drawable.aih, null, FilterOptions.names[11], FilterOptions.values[11]));
        return list;
    }

    @OnClick(R.id.a11)
    @Override
    public void onClick(View v) {
        // The click is wrapped in tracing enter and exit calls. Only the back button id is
        // handled, and any other id just passes through the tracing pair.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.a11:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @OnItemClick(R.id.gc)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The bean is read back through the adapter by position. Title beans are not filtered out
        // here, so a title row at position 0 or 2 would produce a Category with value "0" and a
        // null name.
        CategoryBean categoryBean = (CategoryBean) parent.getAdapter().getItem(position);
        Category category = new Category(categoryBean.value, categoryBean.name);
        // Reusing the launching intent means every extra the caller put in is returned along with
        // the result. The caller must read the key spelled exactly "categry".
        Intent intent = getIntent();
        intent.putExtra("categry", category);
        setResult(RESULT_OK, intent);

        // setResult comes before finish so that the result is delivered when the activity closes.
        finish();
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name passed here must match the one in onPageEnd, or the analytics tool cannot
        // pair the start and end of the page visit.
        MobclickAgent.onPageStart("CategoryFilterActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CategoryFilterActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts only after super.onCreate has returned.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The post-create event is recorded before super runs, and onPostResume uses the same
        // order.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }
    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the state monitor before the superclass handles them.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
