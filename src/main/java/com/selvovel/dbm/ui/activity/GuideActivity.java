/*
 * First-run guide screen that pages through four full-screen drawables plus one colour page,
 * mirrors the page index in a radio-group indicator, then leaves for the activity named in the
 * intent. If the launching intent carries a data Uri, the pager is never set up and the Uri goes
 * to RecommendTracker instead. The guide is left by a click on the view bound as tv, a tap on the
 * last image, or a swipe past the last indicator button, and each route goes through
 * jumpToNextActivity(). onStop() finishes the activity, so the guide does not stay behind once it
 * is hidden.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.helper.RecommendTracker;
import com.selvovel.dbm.ui.view.LazyViewPager;
import com.selvovel.dbm.ui.view.XinImageView;
import com.selvovel.dbm.ui.view.adapter.BaseImageAdapter;
import com.selvovel.dbm.utils.RadioGroupUtil;

import java.io.Serializable;

@NBSInstrumented
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, TraceFieldInterface {
    @BindView(R.id.jl)
    LazyViewPager vp;

    @BindView(R.id.jn)
    RadioGroup rg;

    @BindView(R.id.jm)
    View tv;

    @Override
    public int getLayoutId() {
        return R.layout.aw;
    }

    @Override
    public void afterInjectView(View v) {
        setSwipeBackEnabled(false);
        // A deep-link Uri skips the guide entirely: no click or page listeners are attached and
        // the pager gets no adapter.
        Uri data = getIntent().getData();
        if (data != null) {
            RecommendTracker.handleUri(data, this);
        } else {
            tv.setOnClickListener(this);
            vp.setOnPageChangeListener(this);
            // The items array holds five entries, so positions run from 0 to 4. Index 4 is the
            // colour resource, a plain page that exists only to be swiped onto.
            vp.setAdapter(new BaseImageAdapter<Integer>(this, new Integer[]{R.drawable.adj, R.drawable.adk, R.drawable.adl, R.drawable.adm, R.color.oo}) {

                // Views are recycled across positions, so the listener is set or cleared on every
                // bind. With five items, the click-to-leave page is index 5 - 2 = 3.
                @Override
                public void bindView(View view, int position, Integer url, ViewGroup container) {
                    ((XinImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ((XinImageView) view).setImageRes(url);
                    // the last guide image (before the trailing blank page) leaves the guide on click
                    if (position == items.length - 2) {
                        view.setOnClickListener(GuideActivity.this);
                    } else {
                        view.setOnClickListener(null);
                    }
                }

                @Override
                public View createView() {
                    return new XinImageView(context);
                }
            });
        }
    }

    /**
     * Reads the target activity class from the "nextactivity" extra. Without it, the guide simply
     * closes through onBackPressed(); otherwise it starts that class with an intent that carries
     * no extras.
     */
    private void jumpToNextActivity() {
        Intent it = new Intent();
        Serializable cls = getIntent().getSerializableExtra("nextactivity");
        if (cls == null)
            onBackPressed();
        else
            startActivity(it.setClass(this, (Class<?>) cls));
    }

    /**
     * Finishing on every stop means the guide is gone once another activity covers it, so Back
     * from the next screen does not return here.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
        finish();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        jumpToNextActivity();

        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        // A page that has a matching radio button moves the indicator. Any page index at or beyond
        // the button count leaves the guide: with four buttons, selecting page 4 (the colour page)
        // triggers the jump and the custom transition.
        if (position < rg.getChildCount()) {
            RadioGroupUtil.selectChild(rg, position);
        } else {
            jumpToNextActivity();
            this.overridePendingTransition(R.anim.ae, R.anim.a2);
        }

        NBSEventTraceEngine.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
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
}
