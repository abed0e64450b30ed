/*
 * Shows the draft notes held by the PublishQueue singleton. The shared notes list is reloaded on
 * every resume, so drafts changed while the screen was away appear when it returns.
 * openCommunityAdd, deleteNote and removeNote each take an entity and its position in notes, so
 * callers must pass a position that matches the current list contents.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.ui.adapter.NoteDraftAdapter;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DraftPublishActivity extends BaseActivity implements TraceFieldInterface {


    @BindView(R.id.ne)
    RecyclerView mRecycleView;
    @BindView(R.id.e4)
    TextView tvTitle;
    @BindView(R.id.j6)
    Button btnBack;

    private NoteDraftAdapter adapter;

    /**
     * This list object is never reassigned: the adapter is built with it, and onResume clears and
     * refills it in place.
     */
    private List<PicChartletEntity.NoteUpdateEntity> notes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.br;
    }

    @Override
    public void afterInjectView(View v) {
        //设置背景颜色
        mRecycleView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.iw));
        tvTitle.setText("草稿箱");
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoteDraftAdapter(this, notes);
        mRecycleView.setAdapter(adapter);
        setNoData(View.inflate(getContext(), R.layout.g5, null));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before addAll keeps drafts from piling up; three drafts stay three no matter
        // how many times the screen resumes.
        notes.clear();
        notes.addAll(loadNotes());
        adapter.refresh(this);
    }

    public List<PicChartletEntity.NoteUpdateEntity> loadNotes() {
        return PublishQueue.getInstance().getDrafts();
    }

    public void openCommunityAdd(PicChartletEntity.NoteUpdateEntity noteUpdateEntity, int position) {
        // Only drafts with a non-null guide open the editor, and the whole entity travels as the
        // "data" extra. Drafts without a guide do nothing when opened.
        if (noteUpdateEntity.guide != null) {
            startActivity(new Intent(getContext(), CommunityAddActivity.class).putExtra("data", noteUpdateEntity));
        }
    }

    public void deleteNote(PicChartletEntity.NoteUpdateEntity noteUpdateEntity, int position) {
        // Deleting needs a connection; offline, neither the queue nor the list changes and only a
        // toast is shown. removeNote, by contrast, works without a connection.
        if (NetworkUtils.isConnected(getContext())) {
            PublishQueue.getInstance().delete(noteUpdateEntity.id);
            // This is remove by int index, so the position must be valid for notes or an
            // IndexOutOfBoundsException is thrown.
            notes.remove(position);
        } else {
            ToastUtils.show("请连接网络再试");
        }
    }

    public void removeNote(PicChartletEntity.NoteUpdateEntity noteUpdateEntity, int position) {
        PublishQueue.getInstance().remove(noteUpdateEntity.id);
        notes.remove(position);
    }

    @Override
    @OnClick({R.id.e4, R.id.j6})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Both the title and the back button are routed here, but only the back button does
        // anything; a title click falls to default.
        switch (v.getId()) {
            case R.id.j6:
                onBackPressed();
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
