/*
 * Full-screen pager over a list of ImageEntity objects from the "data" extra, opened at the
 * "position" extra with an "n/count" title. initData reads the extras, builds the
 * ImagePagerAdapter and jumps to the start page; it runs at creation and again from onNewIntent.
 * The page listener updates the title, bounces back from a page index equal to count, and resets
 * zoom when scrolling stops. The right icon, shown only when "show" is true, opens
 * ImageBlackGridViewActivity with the list and "type". Back first dismisses any dialog the adapter
 * holds, and onDestroy cancels the adapter's subscription.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.model.entity.ImageEntity;
import com.selvovel.dbm.ui.adapter.ImagePagerAdapter;
import com.selvovel.dbm.ui.view.BounceBackViewPager;

import java.io.Serializable;
import java.util.List;

/**
 * 图片预览
 */
public class ImgPreviewActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    BounceBackViewPager view_pager;
    @BindView(R.id.e3)
    ImageView imgBack;
    @BindView(R.id.e4)
    TextView tvTitle;
    @BindView(R.id.kn)
    ImageView imgRight;
    @BindView(R.id.e2)
    RelativeLayout rlTopBar;
    private ImagePagerAdapter adapter;

    private List<ImageEntity> images;
    /**
     * Number of images, read in initData; the page listener uses it as the title's total and as
     * the bounce-back limit.
     */
    private int count;
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.b0;
    }

    @Override
    public void injectView(View view) {
        // 注意：使用ButterKnife绑定view
        ButterKnife.bind(this);

    }

    @Override
    public void afterInjectView(View view) {
        // initData runs before the listener is added, so the first jump to the start page is never
        // reported to it and the title has to be set inside initData.
        initData();
        setTopBarVisible(false);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 滑过最后一页时退回最后一页
                if (position == count) {
                    view_pager.setCurrentItem(count - 1);
                } else {
                    // For positions below count the modulo leaves them unchanged, so position 4
                    // with count 6 shows "5/6".
                    int num = position % count;
                    tvTitle.setText((num + 1) + "/" + count);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once scrolling stops, each page whose first grandchild is a
                // SubsamplingScaleImageView gets resetScaleAndCenter() called. Pages with another layout throw on
                // the casts and are skipped by the catch.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    for (int i = 0; i < view_pager.getChildCount(); i++) {
                        if (view_pager.getChildAt(i) instanceof ViewGroup) {
                            try {
                                ViewGroup childAt = (ViewGroup) view_pager.getChildAt(i);
                                ViewGroup child = (ViewGroup) childAt.getChildAt(0);
                                View mImageView = child.getChildAt(0);
                                if (mImageView instanceof SubsamplingScaleImageView) {
                                    ((SubsamplingScaleImageView) mImageView).resetScaleAndCenter();
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
    }

    private void initData() {

        images = (List<ImageEntity>) getIntent().getSerializableExtra("data");
        adapter = new ImagePagerAdapter(this.getContext(), images);
        boolean show = getIntent().getBooleanExtra("show", true);
        type = getIntent().getStringExtra("type");
        // Defaults to the first image when no position is passed.
        int position = getIntent().getIntExtra("position", 0);
        if (show) {
            imgRight.setVisibility(View.VISIBLE);
        } else {
            imgRight.setVisibility(View.GONE);
        }
        count = images.size();
        view_pager.setAdapter(adapter);
        // false jumps straight to the page without a scroll animation.
        view_pager.setCurrentItem(position, false);
        // Position 2 with 10 images gives "3/10".
        tvTitle.setText((position + 1) + "/" + count);
    }

    /**
     * 当前activity已开启时再次被启动，用新的"data"extra更新图片预览列表
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because initData reads every extra through getIntent().
        setIntent(intent);
        initData();
    }

    @OnClick({R.id.e3, R.id.kn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.e3:
                onBackPressed();
                break;
            case R.id.kn:
                Intent intent;
                // Passes the full list and the "type" extra received at launch on to the grid
                // screen.
                intent = new Intent(this, ImageBlackGridViewActivity.class);
                intent.putExtra("data", (Serializable) images);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's pending subscription so it no longer delivers results after the
        // screen is gone.
        if (adapter.getSubscription() != null && !adapter.getSubscription().isUnsubscribed())
            adapter.getSubscription().unsubscribe();
    }

    @Override
    public void onBackPressed() {
        // A first back press only closes an open adapter dialog, and a second one leaves the
        // screen; the back icon calls this same method.
        if (adapter.getDialog() != null && adapter.getDialog().isShowing())
            adapter.getDialog().dismiss();
        else
            super.onBackPressed();
    }
}
