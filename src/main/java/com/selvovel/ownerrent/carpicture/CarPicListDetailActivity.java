/*
 * Lists all picture groups from the "pics" extra in a vertical RecyclerView. Tapping a picture
 * returns its group index ("outpos") and index within the group ("inpos") with RESULT_OK and
 * closes the screen, and the viewer maps these to a flat pager position. Like the viewer,
 * lifecycle methods wrap super calls with instrumentation hooks and report page-view and quit
 * statistics with the seconds spent.
 */
package com.selvovel.ownerrent.carpicture;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvovel.ScreenMetrics;
import com.selvovel.agent.ActivityInstrumentation;
import com.selvovel.baserent.BaseActivity;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.ui.view.recyclerview.WrapContentLinearLayoutManager;
import com.selvovel.dbm.utils.ObjectUtils;
import com.selvovel.ownerrent.detail.bean.DetailEntity;
import com.selvovel.dbm.R;

import java.util.ArrayList;

/**
 * 车型相册的全部图片列表页面
 */
public class CarPicListDetailActivity extends  BaseActivity{
    TextView tvTitle;
    Button btnBack;
    RecyclerView rvPicList;
    private ArrayList<DetailEntity.TabPicEntity> pics;
    private CarPicListAdapter picAdapter;
    private String dealerId;
    private String modeId;
    private long startTime;
    /**
     * Each lifecycle override calls its "Before" hook ahead of the super call and its "After" hook
     * after it.
     */
    public ActivityInstrumentation instrumentation = new ActivityInstrumentation();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (instrumentation != null) {
            instrumentation.onCreateBefore(this);
        }
        super.onCreate(savedInstanceState);
        if (instrumentation != null) {
            instrumentation.onCreateAfter();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_car_pic_list_detail;
    }

    @Override
    public void afterInjectView(View view) {
        tvTitle =  (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("全部图片");
        btnBack = (Button)findViewById(R.id.btn_back);
        rvPicList = (RecyclerView)findViewById(R.id.rvPicList);
        btnBack.setOnClickListener(this);
        Intent intent = getIntent();
        pics = intent.getParcelableArrayListExtra("pics");
        if (ObjectUtils.getSize(pics) <= 0) {
            // No return follows, so setup continues with the list that was read. finish() only
            // asks for the activity to close.
            finish();
        }
        final WrapContentLinearLayoutManager wll = new WrapContentLinearLayoutManager(getContext());
        rvPicList.setLayoutManager(wll);
        picAdapter = new CarPicListAdapter(getContext(), pics);
        rvPicList.setAdapter(picAdapter);
        picAdapter.setOnPicClickListener(new CarPicListAdapter.OnPicClickListener() {
            @Override
            public void onPicClick(int outPosition, int inPosition) {
                // setResult must come before onBackPressed closes the screen, so the caller's
                // onActivityResult receives both indices.
                Intent intent = new Intent();
                intent.putExtra("outpos",outPosition);
                intent.putExtra("inpos",inPosition);
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });
        // These ids are only used by the stats calls in onResume and onPause, which run after this
        // method.
        modeId = intent.getStringExtra("mode_id");
        dealerId = intent.getStringExtra("dealerid");
        //最后一项底部留出20dp
        rvPicList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // Only the last item gets the 20dp bottom offset, converted to pixels with the
                // screen density. Other items keep zero offsets.
                if (pos == parent.getAdapter().getItemCount()-1) {
                    outRect.set(0,0,0, (int) (20 * ScreenMetrics.density));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }

    @Override
    public String getPageId() {
        return "xczz_26";
    }

    @Override
    protected void onResume() {
        if (instrumentation != null) {
            instrumentation.onResumeBefore();
        }
        super.onResume();
        // Reset on each resume, so the quit event reports seconds since the latest resume, e.g.
        // 12300 ms is sent as "12".
        startTime = System.currentTimeMillis();
        StatisManager.getInstance().trackPageView(this, "pic_all_page", "modeid", modeId, "dealerid", dealerId);
        if (instrumentation != null) {
            instrumentation.onResumeAfter();
        }
    }

    @Override
    protected void onPause() {
        if (instrumentation != null) {
            instrumentation.onPauseBefore();
        }
        super.onPause();
        StatisManager.getInstance().trackQuitPage(this, "pic_all_page_quit", "modeid", modeId, "dealerid", dealerId, "time", String.valueOf((System.currentTimeMillis() - startTime) / 1000L));
        if (instrumentation != null) {
            instrumentation.onPauseAfter();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        if (instrumentation != null) {
            instrumentation.onStartBefore();
        }
        super.onStart();
        if (instrumentation != null) {
            instrumentation.onStartAfter();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && instrumentation != null) {
            instrumentation.onWindowFocusChangedAfter();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        if (instrumentation != null) {
            // Every launch through this method reaches instrumentation before the activity starts.
            instrumentation.startActivityForResult(intent);
        }
        super.startActivityForResult(intent, requestCode, options);
    }
}
