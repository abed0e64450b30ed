/*
 * Builds a loading overlay and a no-network overlay and adds both, hidden, to a given content
 * view, with a rotating animation prepared for the loading image. When a list or observable scroll
 * view is supplied, it also inflates a back-to-top button into the content view, wires it to
 * scroll that view to the start, and shows or hides it from scroll callbacks. The first
 * constructor does all the work; the second only supplies defaults. topButtonDisabled is read on
 * every scroll callback, so while it is true the button is kept hidden.
 */
package com.selvovel.commonlibraries.view;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.solrino.usedcar.common.R;
import com.selvovel.commonlibraries.widget.ObservableScrollView;

public class  StatusView{
    //加载中提示界面
    private View loadingView;

    //网络断开，请重试提示界面
    private View noNetworkView;

    //滚动列表过多时，出现快速置顶按钮

    private Button topButton;
    /**
     * While true, both scroll listeners force the top button to GONE whatever the scroll position.
     */
    private boolean topButtonDisabled = false;

    //加载中View的动画
    private ObjectAnimator rotateAnimator = null;
    private ImageView animImageView = null;

    public StatusView(int bottom_margin, View scrollListView, final ViewGroup contentView, LayoutInflater inflater) {

        loadingView = inflater.inflate(R.layout.status_loading_com, null);
        noNetworkView = inflater.inflate(R.layout.status_no_network_com, null);

        if (scrollListView != null) {
            if (scrollListView instanceof AbsListView) {
                final AbsListView listView = ((AbsListView) scrollListView);
                // The button layout is attached straight to contentView, so btTop must be found
                // there afterwards.
                inflater.inflate(R.layout.include_list_top_button_com, contentView);
                topButton = (Button) contentView.findViewById(R.id.btTop);
                FrameLayout.LayoutParams layoutParams;
                topButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listView.setSelection(0);
                    }
                });

                // -1 means keep the margin from the layout; the cast needs contentView to give
                // FrameLayout params, otherwise a ClassCastException is thrown.
                if (bottom_margin != -1){
                    layoutParams = (FrameLayout.LayoutParams) topButton.getLayoutParams();
                    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bottom_margin);
                }
                listView.setOnScrollListener(new AbsListView.OnScrollListener() {

                    // Largest number of rows ever seen on screen at once, used as one screenful.
                    int maxScrollY;

                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        if (maxScrollY < visibleItemCount) {
                            maxScrollY = visibleItemCount;
                        }

                        // Example: if at most 8 rows have been visible, the button appears once
                        // the first visible row index exceeds 8, and hides again when scrolling
                        // back.
                        if (firstVisibleItem > maxScrollY && !topButtonDisabled) {
                            topButton.setVisibility(View.VISIBLE);
                        } else {
                            topButton.setVisibility(View.GONE);
                        }
                    }
                });
            } else if (scrollListView instanceof ObservableScrollView) {
                final ObservableScrollView scrollView = ((ObservableScrollView) scrollListView);
                inflater.inflate(R.layout.include_list_top_button_com, contentView);
                topButton = (Button) contentView.findViewById(R.id.btTop);
                FrameLayout.LayoutParams layoutParams;
                topButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        scrollView.scrollTo(0,0);
                    }
                });
                if (bottom_margin != -1){
                    layoutParams = (FrameLayout.LayoutParams) topButton.getLayoutParams();
                    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bottom_margin);
                }

                scrollView.setMyScrollViewListener(new ObservableScrollView.OnScrollChangedListener() {
                    @Override
                    public void onScrolled(ScrollView scrollView, int x, int y, int oldX, int oldY) {
                        // y is the vertical scroll offset in pixels, so the button shows only
                        // after scrolling past 1000 pixels.
                        if (y > 1000 && !topButtonDisabled) {
                            topButton.setVisibility(View.VISIBLE);
                        } else {
                            topButton.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
        // noNetworkView goes in first so loadingView, added last, draws above it.
        contentView.addView(noNetworkView);
        contentView.addView(loadingView);

        hideView(loadingView);
        hideView(noNetworkView);

        initAnimation();
    }

    public StatusView(final ViewGroup contentView, LayoutInflater inflater) {
        // No scroll view and a -1 margin, so no top button is created and only the two overlays
        // are added.
        this(-1, null, contentView, inflater);
    }

    //初始化动画
    private void initAnimation() {
        //防止加载中提示的view被点击
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        };
        loadingView.setOnTouchListener(onTouchListener);
        animImageView = (ImageView) loadingView.findViewById(R.id.ivAnim);
        // Turns the ivAnim image one full turn from -360 to 0 degrees every 2000 ms and repeats
        // without end once started; the loading layout must contain ivAnim.
        rotateAnimator = ObjectAnimator.ofFloat(animImageView, "Rotation", -360, 0);
        rotateAnimator.setDuration(2000);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    /**
     * Ignores null so callers need not check.
     */
    private void hideView(View v) {
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }
}
