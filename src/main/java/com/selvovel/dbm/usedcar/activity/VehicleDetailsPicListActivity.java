/*
 * Shows a vehicle's pictures grouped by picture type in a ListView. The intent supplies three
 * things: a picture list, a screen title, and a JSON object that maps each picture type to its
 * section title. afterInjectView reads all three before calling initViews. initViews then builds a
 * flat list of alternating title and picture packages for PicListAdapter. The back button finishes
 * the activity. The lifecycle overrides report onCreate, onPostCreate, onPostResume, onStart,
 * onStop and clicks to the NBS tracing agent.
 */
package com.selvovel.dbm.usedcar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.usedcar.adapter.PicListAdapter;
import com.selvovel.dbm.usedcar.bean.response.PicPackage;
import com.selvovel.dbm.usedcar.bean.response.Pic_list;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@NBSInstrumented
public class VehicleDetailsPicListActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.qo)
    ListView picListView;
    @BindView(R.id.jq)
    TextView tvTitle;
    @BindView(R.id.a11)
    ImageButton imgBtBack;
    /**
     * This default shows only if the intent lookup is skipped. getStringExtra returns null when
     * the extra is absent, and that null replaces the default.
     */
    private String title = "分类图片列表";
    private Map<String, String> picTypeTitles = new HashMap<>();
    private ArrayList<Pic_list> picList;
    private ArrayList<PicPackage> packages;
    private PicListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.co;
    }

    @Override
    public void afterInjectView(View mContentView) {
        // The raw cast assumes the "pic_list" extra is an ArrayList whose elements are Pic_list.
        picList = (ArrayList) getIntent().getExtras().get("pic_list");
        title = getIntent().getStringExtra("pic_list_title");
        // The TypeToken keeps the generic Map<String, String> type, which erasure would otherwise
        // drop. The JSON parser needs it to know the target type.
        Type intentType = new TypeToken<Map<String, String>>() {
        }.getType();
        picTypeTitles = (Map<String, String>) AppState.JsonUtils.fromJson(getIntent().getStringExtra("pic48_title"),
                intentType);
        // initViews depends on picList and picTypeTitles, so it must run after they are set.
        initViews();
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    public void initViews() {
        tvTitle.setText(title);
        initPackageList();
        // packages must be complete before the adapter is created, because it is filled only in
        // initPackageList.
        adapter = new PicListAdapter(getActivity(), packages);
        picListView.setAdapter(adapter);
    }

    private void initPackageList() {
        packages = new ArrayList<>();
        buildPackages();
    }

    // For each picture type with pictures, adds a title entry (itemType 0) followed by a picture entry (itemType 1).
    private void buildPackages() {
        // When the title map is null, packages stays empty and the list shows nothing. When it is
        // non-null, picList must also be non-null.
        if (picTypeTitles != null) {
            Iterator<String> iterator = picTypeTitles.keySet().iterator();
            while (iterator.hasNext()) {
                String picType = iterator.next();
                String title = picTypeTitles.get(picType);
                ArrayList<Pic_list> lists = new ArrayList<>();
                // The whole picture list is scanned once per type. setPicLoaction(i) stores each
                // picture's position in the full list, so the same value is written on every pass.
                for (int i = 0; i < picList.size(); i++) {
                    Pic_list item = picList.get(i);
                    item.setPicLoaction(i);
                    if (picType.equals(item.getPic_type())) {
                        lists.add(item);
                    }
                }
                // Example: with types A,B,A,C,A and titles for A and B, the packages are title A,
                // pictures at 0,2,4, then title B, the picture at 1. Type C gets no entry because
                // it has no title, and a titled type with no pictures is skipped. The map's
                // iteration order decides the section order.
                if (lists.size() > 0) {
                    PicPackage titlePackage = new PicPackage();
                    titlePackage.itemType = 0;
                    titlePackage.setTitle(title);
                    packages.add(titlePackage);
                    PicPackage pic_listPackage = new PicPackage();
                    pic_listPackage.itemType = 1;
                    pic_listPackage.setTypePic_lists(lists);
                    packages.add(pic_listPackage);
                }
            }

        }
    }

    @Override
    @OnClick(R.id.a11)
    public void onClick(View v) {
        // The enter and exit calls bracket the handling so the tracing agent can time the click.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            // Only the back button is handled. Any other id passes through with no effect.
            case R.id.a11:
                getActivity().finish();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
