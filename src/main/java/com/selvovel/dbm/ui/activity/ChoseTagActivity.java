/*
 * Lets the user type text, searches tags for it and returns the chosen tag to the caller. Every
 * edit restarts a 700 ms delay, and when it runs out, searchRunnable passes the current text and
 * this activity to the TagSearcher. updateTags replaces the shared list with the matches, or with
 * one entry made from the typed text when there are none. Tapping an item adds its text and tag id
 * to the launching intent as the OK result and closes the screen. The lifecycle overrides report
 * to a tracing engine around the normal superclass calls.
 */
package com.selvovel.dbm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.selvovel.dbm.presenter.impl.TagSearcher;
import com.selvovel.dbm.model.entity.ChoseTagEntity;
import com.selvovel.dbm.ui.adapter.TagAdapter2;
import com.selvovel.dbm.utils.InputUtils;
import com.selvovel.dbm.utils.ListUtils;

import java.util.ArrayList;

@NBSInstrumented
public class ChoseTagActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener, TraceFieldInterface {

    @BindView(R.id.e4)
    TextView tvTitle;
    @BindView(R.id.j6)
    Button btnBack;
    @BindView(R.id.jp)
    Button btnRight;
    @BindView(R.id.gp)
    EditText etHint;
    @BindView(R.id.gq)
    RecyclerView rvtag;
    /**
     * Backing list shared with tagAdapter; it is cleared and refilled in place so the adapter
     * never needs replacing, and onItemClick indexes into it by position.
     */
    private ArrayList<ChoseTagEntity> tagList = new ArrayList<>();
    private TagAdapter2 tagAdapter;
    private TagSearcher presenter;
    /**
     * Reads the field's text when it runs, not when it is posted, so the search uses whatever the
     * field holds once typing has paused.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.search(etHint.getText().toString(), ChoseTagActivity.this);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.ag;
    }

    @Override
    public void afterInjectView(View rootView) {
        tvTitle.setText("搜索标签");
        // The presenter is created before the text watcher is added, so any edit that later
        // schedules searchRunnable finds it set.
        presenter = new TagSearcher();
        etHint.addTextChangedListener(this);
        tagAdapter = new TagAdapter2(this, tagList);
        rvtag.setLayoutManager(new LinearLayoutManager(this));
        etHint.addTextChangedListener(new InputUtils.LengthWatcher(10, InputUtils.LengthWatcher.InputType.STRING, "最多输入10个字"));
        rvtag.setAdapter(tagAdapter);
        // The cast selects the AdapterView.OnItemClickListener form, so taps arrive in onItemClick
        // below with the tapped item's position.
        tagAdapter.setOnItemClickListener((AdapterView.OnItemClickListener) this);
    }

    @OnClick(2131689828)
    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the handling for tracing; ids other than the back
        // button fall through the switch and do nothing.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.j6:
                onBackPressed();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Both extras are read from the same list entry, so the returned name and owner_show_id
        // always describe one tag; the extras are added to the intent that started this activity.
        setResult(RESULT_OK, getIntent().putExtra("name", tagList.get(position).getText()).putExtra("owner_show_id", tagList.get(position).getTagId()));
        onBackPressed();
        NBSEventTraceEngine.onItemClickExit();
    }

    public void updateTags(ArrayList<ChoseTagEntity> models) {
        tagList.clear();
        // For example, if a search for "abc" returns no items, the list ends up holding a single
        // entry built from "abc", so the user can still pick the typed text.
        if (ListUtils.size(models) > 0) {
            tagList.addAll(models);
        } else {
            // no match: offer the typed text itself as a tag
            tagList.add(new ChoseTagEntity(etHint.getText().toString(), ""));
        }
        // The adapter is refreshed after either branch, so stale results from the previous search
        // never stay visible.
        tagAdapter.refresh();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // debounce: search only after typing pauses
        etHint.removeCallbacks(searchRunnable);
        // Removing the pending run first leaves only the latest post alive: edits at 0, 300 and
        // 600 ms produce one search at 1300 ms.
        etHint.postDelayed(searchRunnable, 700);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts only after the base activity has finished its own creation.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the state monitor before the superclass handles them,
        // whereas onCreate calls the superclass first.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
