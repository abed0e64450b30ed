/*
 * Lets the user choose topics of interest in a three-column grid. afterInjectView asks the
 * presenter to load the topics, and showInterestData fills the shared list, records
 * already-selected topics in selectedTags by grid position, and builds the grid. Each tap toggles
 * one topic and marks the screen changed. The save button sends the selected ids as one
 * comma-joined string. With "from" equal to FROM_SETTING, onSaveDone shows a toast and marks the
 * changes saved. Otherwise it finishes with RESULT_OK.
 */
package com.selvovel.dbm.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.contract.InterestContract;
import com.selvovel.dbm.presenter.impl.InterestPresenterImpl;
import com.selvovel.dbm.model.entity.response.user.InterestData;
import com.selvovel.dbm.model.entity.response.user.InterestEntity;
import com.selvovel.dbm.ui.adapter.InterestTagAdapter;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SelectInterestActivity
        extends BaseActivity
        implements InterestContract.InterestView,
        TraceFieldInterface
{
    /**
     * Compared with the "from" intent extra. Only FROM_SETTING is ever checked, so any other
     * value, null included, takes the login path.
     */
    public static String FROM_LOGIN = "from_login";
    public static String FROM_SETTING = "from_setting";

    /**
     * Bound through ButterKnife. Ids ko, is and j6 also route clicks to onClick.
     */
    @BindView(R.id.ko) ImageView imgClose;
    @BindView(R.id.kq) RecyclerView tagrecyclerview;
    @BindView(R.id.is) Button btnNext;
    @BindView(R.id.jo) RelativeLayout topbarRelative;
    @BindView(R.id.e4) TextView tv_title;
    @BindView(R.id.fp) View view_line;
    @BindView(R.id.j6) Button btn_back;
    @BindView(R.id.kp)TextView tvHint;

    /**
     * Shared with the adapter built in initTagList. showInterestData replaces its contents.
     */
    List<InterestEntity> interestList;
    private InterestContract.InterestPresenter presenter;
    private InterestTagAdapter tagAdapter;
    /**
     * Maps grid position to topic id as text. SparseArray iterates in ascending key order, so the
     * saved string lists ids in grid order.
     */
    private SparseArray<String> selectedTags = new SparseArray<>();
    /**
     * changed is set by any tap. saved is set by onSaveDone in settings mode and cleared by the
     * next tap. Together they decide whether back asks for confirmation.
     */
    private boolean changed = false;
    private boolean saved = false;
    private String fromSource;
    InterestData interestData;

    @Override
    public int getLayoutId() {
        return R.layout.b1;
    }

    @Override
    public void afterInjectView(View root) {

        fromSource = getIntent().getStringExtra("from");
        // The top bar and its divider are hidden for both sources, even though the title and back
        // button are still set below.
        view_line.setVisibility(View.GONE);
        topbarRelative.setVisibility(View.GONE);

        if (FROM_SETTING.equals(fromSource)) {
            btn_back.setVisibility(View.VISIBLE);
            tv_title.setText("更改感兴趣的话题");
            btnNext.setText("保存");
        } else {
            btn_back.setVisibility(View.GONE);
            tv_title.setText("请选择您感兴趣的话题");
        }

        presenter = new InterestPresenterImpl(this);


        interestList = new ArrayList<InterestEntity>();
        setPageState(5);
        // The outcome comes back through showInterestData or onRequestError, and both end loading
        // with setLoaded(true).
        presenter.loadInterests();
    }

    @OnClick({R.id.ko,R.id.is, R.id.j6})
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ko://关闭
                // Close skips saving. In the login flow onSaveDone still finishes with RESULT_OK;
                // in the settings flow it only shows the toast and sets saved.
                onSaveDone();
                break;
            case R.id.j6://返回
                onBackPressed();
                break;
            case R.id.is:
                // Example: selected positions 0 and 4 with ids 12 and 30 build "12,30,", and the
                // substring drops the last comma to give "12,30". With nothing selected, an empty
                // string is sent.
                StringBuilder sb = new StringBuilder();
                if (selectedTags.size() > 0) {
                    for (int i = 0, size = selectedTags.size(); i < size; i++) {
                        sb.append(selectedTags.valueAt(i)).append(",");
                    }
                    presenter.saveInterests(sb.substring(0, sb.length() - 1));
                } else {
                    presenter.saveInterests("");
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    @Override
    public void onBackPressed() {
        // Settings mode with unsaved taps asks before leaving. Settings mode without them just
        // finishes. The login flow goes through onSaveDone, which finishes with RESULT_OK.
        if (FROM_SETTING.equals(fromSource) && changed && !saved) {
            new AlertDialog.Builder(this)
                    .setTitle("尚未保存,确定要退出吗？")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setPositiveButton("取消", null).create().show();
        } else if (FROM_SETTING.equals(fromSource)) {
            finish();
        } else {
            onSaveDone();
        }
    }

    @Override
    public void showInterestData(InterestData data) {
        interestData = data;
        tvHint.setText(interestData.text);
        tv_title.setText(interestData.title);
        setLoaded(true);

        if (interestData != null) {
            interestList.clear();
            interestList.addAll(interestData.data);
        }

        // Preselected topics are keyed by position, the same key that taps use, so tapping one of
        // them removes its entry.
        for (int i = 0; i < interestData.data.size(); i++) {
            InterestEntity interest = interestData.data.get(i);
            if (interest.getIsSelect() == 1) {
                selectedTags.put(i, "" + interest.getId());
            }
        }

        // The grid is built only after interestList holds the loaded topics.
        initTagList();
    }

    @Override
    public void onSaveDone() {
        // The login flow ends the screen with RESULT_OK. The settings flow stays open and only
        // marks the changes saved.
        if (!FROM_SETTING.equals(fromSource)) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            saved = true;
            ToastUtils.show("保存成功");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * A new adapter and layout manager are created on each call. Taps index interestList by
     * adapter position.
     */
    private void initTagList() {
        tagAdapter = new InterestTagAdapter(this, interestList);
        tagrecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        tagrecyclerview.setAdapter(tagAdapter);

        tagAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                InterestEntity interest = interestList.get(position);
                if (interest != null) {
                    // The flag flips between 1 and 0. Going to 1 adds the topic's id under its
                    // position; going to 0 removes that key.
                    int isSelect = (interest.getIsSelect() == 1 ? 0 : 1);
                    interest.setIsSelect(isSelect);
                    if (isSelect == 1) {
                        selectedTags.put(position, interest.getId() + "");
                    } else {
                        selectedTags.remove(position);
                    }
                    // Only the tapped cell is redrawn. Any tap then counts as an unsaved change.
                    tagAdapter.refreshItem(position);
                    changed = true;
                    saved = false;
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    public void onRequestError(int code, String msg) {
        // A message equal to "1" shows the error view, and any other message appears as a toast.
        // Loading ends either way.
        if("1".equals(msg)){
            showErrorView();
        }else{
            ToastUtils.show(msg);
        }
        setLoaded(true);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts after super.onCreate. The hooks below report lifecycle events before
        // calling super.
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
