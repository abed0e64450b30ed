/*
 * Shows every image passed in the "data" extra as a three-column grid and, on a tap, opens one of
 * two full-screen viewers depending on the "type" extra. The list read from the intent is copied
 * into showList, which the adapter displays. The original entityList is what gets forwarded to the
 * preview screen, so a tapped position indexes the same order in both. The back button reaches
 * onClick() through the generated binding, and the lifecycle overrides only report to tracing
 * hooks around the superclass calls.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.model.entity.ImageEntity;
import com.selvovel.dbm.ui.adapter.ImageBlackGridAdapter;
import com.selvovel.dbm.ui.view.recyclerview.GridDividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *   ImageGrid 点击查看大图
 */
@NBSInstrumented
public class ImageBlackGridViewActivity extends BaseActivity implements TraceFieldInterface {

    @BindView(R.id.j6)
    Button btnBack;
    @BindView(R.id.e4)
    TextView tvTitle;
    @BindView(R.id.jp)
    Button btnRight;
    @BindView(R.id.jo)
    RelativeLayout topbarRelative;
    @BindView(R.id.fj)
    RecyclerView recyclerview;

    private List<ImageEntity> showList;          //存放要展示的图片的list
    private List<ImageEntity> entityList;
    private String type;    //等于3时点击跳转到详情

    @Override
    public int getLayoutId() {
        return R.layout.a6;
    }

    @Override
    public void afterInjectView(View v) {
        ButterKnife.bind(this);
        tvTitle.setText("全部图片");
        showList = new ArrayList<>();

        // The "data" extra must be present, because addAll below needs a non-null list.
        entityList = (List<ImageEntity>) getIntent().getSerializableExtra("data");
        type = getIntent().getStringExtra("type");
        showList.addAll(entityList);
        //图片每行3列显示
        GridLayoutManager manager = new GridLayoutManager(ImageBlackGridViewActivity.this, 3);
        recyclerview.setLayoutManager(manager);
        // Five is the spacing handed to the grid divider. It is drawn in a transparent colour, so
        // only gaps appear between cells.
        recyclerview.addItemDecoration(new GridDividerDecoration(ImageBlackGridViewActivity.this, 5, android.R.color.transparent));
        ImageBlackGridAdapter adapter = new ImageBlackGridAdapter(this, showList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // "3".equals(type) is false when the extra is missing, so a null type falls
                // through to the preview branch.
                if ("3".equals(type)) {
                    //等于3时点击跳转到详情
                    Intent intent = new Intent(ImageBlackGridViewActivity.this, GalleryShowDetailActivity.class);
                    // The detail branch passes only the show flag and the tapped position, not the
                    // image list.
                    intent.putExtra("show", true);
                    intent.putExtra("position", position);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } else {
                    Intent intent = new Intent(ImageBlackGridViewActivity.this, ImgPreviewActivity.class);
                    // The preview branch forwards the whole list, cast to Serializable, together
                    // with the tapped position. overridePendingTransition(0, 0) opens it with no
                    // animation.
                    intent.putExtra("data", (Serializable) entityList);
                    intent.putExtra("show", true);
                    intent.putExtra("position", position);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });

    }

    /**
     * Target of the generated binding's debounced click listener on the back button.
     */
    @OnClick(R.id.j6)
    public void onClick() {
        onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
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
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
