/*
 * Overlays a loading spinner and a no-network retry view on a container. When given a list or
 * MyScrollView, it also adds a back-to-top button that appears once the user has scrolled far
 * enough. The constructor inflates both status views, adds them to the container hidden and builds
 * the spinner animation. showLoading and showLoadingTransparent reveal the spinner, which swallows
 * touches. hideAll clears both views, and setRetryListener switches to the no-network view and
 * makes it clickable.
 */
package com.selvovel.u2market.base;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.view.MyScrollView;

/**
 * 加载状态处理
 */
public class LoadingStatusHelper {

    private View loadingView;
    private View noNetworkView;

    private ImageView loadingIcon = null;

    private ObjectAnimator rotateAnimator = null;

    private Button topButton;

    /**
     * The top button shows only while this is false; it starts false.
     */
    private boolean suppressTopButton = false;

    /**
     * A margin of -1 keeps the button's layout margin. When scrollableView is null or neither
     * supported type, no top button is made and topButton stays null.
     */
    public LoadingStatusHelper(int topButtonBottomMarginPixel, View scrollableView,
                               ViewGroup adaptable, LayoutInflater loader) {

        loadingView = loader.inflate(AppResources.LayoutRes.status_loading, null);
        noNetworkView = loader.inflate(AppResources.LayoutRes.status_no_network, null);
        if (scrollableView != null) {
            // 添加带置顶按钮的容器
            if (scrollableView instanceof AbsListView) {

                final AbsListView listView = (AbsListView) scrollableView;

                // Inflating with adaptable as root attaches the button to it, so findViewById on
                // adaptable finds it.
                loader.inflate(AppResources.LayoutRes.include_list_top_button, adaptable);
                topButton = (Button) adaptable.findViewById(AppResources.IdRes.btTop);
                topButton.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listView.setSelection(0);
                    }
                });
                // 指定按钮的bottom margin值
                if (topButtonBottomMarginPixel != -1) {
                    // Runs only when a margin is given; the cast assumes adaptable gives its
                    // children FrameLayout params, and any other parent type throws here.
                    FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) topButton
                            .getLayoutParams();
                    param.setMargins(param.leftMargin, param.topMargin, param.rightMargin,
                            topButtonBottomMarginPixel);
                }

                ((AbsListView) scrollableView).setOnScrollListener(new AbsListView.OnScrollListener() {

                    // Largest visibleItemCount seen so far, starting at 0; it serves as one
                    // screenful of rows.
                    int headerMax;

                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem,
                                         int visibleItemCount, int totalItemCount) {

                        if (headerMax < visibleItemCount) {
                            headerMax = visibleItemCount;
                        }

                        // Example: with at most 8 rows seen on screen, the button shows once row 9
                        // is first visible and hides again at row 8 or above.
                        if (firstVisibleItem > headerMax && !suppressTopButton) {
                            topButton.setVisibility(View.VISIBLE);
                        } else {
                            topButton.setVisibility(View.GONE);

                        }
                    }
                });
            } else if (scrollableView instanceof MyScrollView) {
                final MyScrollView scrollView = (MyScrollView) scrollableView;

                loader.inflate(AppResources.LayoutRes.include_list_top_button, adaptable);
                topButton = (Button) adaptable.findViewById(AppResources.IdRes.btTop);
                topButton.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollView.scrollTo(0, 0);
                    }
                });
                // 指定按钮的bottom margin值
                if (topButtonBottomMarginPixel != -1) {
                    FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) topButton
                            .getLayoutParams();
                    param.setMargins(param.leftMargin, param.topMargin, param.rightMargin,
                            topButtonBottomMarginPixel);
                }

                scrollView.setMyScrollViewListener(new MyScrollView.ScrollChangeListener() {

                    @Override
                    public void onScrollChanged(ScrollView scrollView, int scrollX, int scrollY,
                                                int oldScrollX, int oldScrollY) {
                        // Shows once the view has scrolled more than 1000 pixels down.
                        if (scrollY > 1000 && !suppressTopButton) {
                            topButton.setVisibility(View.VISIBLE);
                        } else {
                            topButton.setVisibility(View.GONE);
                        }
                    }

                });

            }

        }
        // The loading view is added last, so it draws above the no-network view.
        adaptable.addView(noNetworkView);
        adaptable.addView(loadingView);

        // Both start hidden; nothing shows until a show method or setRetryListener is called.
        hideView(loadingView);
        hideView(noNetworkView);

        initLoadingAnimation();
    }

    public LoadingStatusHelper(View scrollableView,
                               ViewGroup adaptable, LayoutInflater loader) {
        this(-1, scrollableView, adaptable, loader);
    }

    public LoadingStatusHelper(ViewGroup adaptable, LayoutInflater loader) {
        this(-1, null, adaptable, loader);
    }

    private void initLoadingAnimation() {
        // 屏蔽底下点击的消息
        View.OnTouchListener consumeTouchEventLisnter = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so taps on the content beneath do nothing
                // while the loading view is visible.
                return true;
            }
        };
        loadingView.setOnTouchListener(consumeTouchEventLisnter);

        loadingIcon = (ImageView) loadingView.findViewById(AppResources.IdRes.ivAnim);
        // One full turn from -360 to 0 degrees every 2000 ms, repeated without end until end() is
        // called.
        rotateAnimator = ObjectAnimator.ofFloat(loadingIcon, "Rotation", new float[]{-360F, 0F});
        rotateAnimator.setDuration(2000);
        rotateAnimator.setRepeatCount(Animation.INFINITE);
    }

    public void showLoading() {
        hideView(noNetworkView);
        showView(loadingView);
        rotateAnimator.start();
    }

    public void showLoadingTransparent() {
        hideView(noNetworkView);
        // Color 0 is fully transparent, so the content stays visible while touches are still
        // blocked.
        showViewWithColor(loadingView, 0);
        rotateAnimator.start();
    }

    public void hideAll() {
        // Ends the infinite rotation so it does not keep running while the view is hidden.
        rotateAnimator.end();
        hideView(loadingView);
        hideView(noNetworkView);
    }

    private void showNoNetwork() {
        rotateAnimator.end();
        hideView(loadingView);
        showView(noNetworkView);
    }

    public void setRetryListener(View.OnClickListener retryListener) {
        // Calling this is what shows the no-network view; the listener then fires on a tap
        // anywhere on that view.
        showNoNetwork();
        noNetworkView.setOnClickListener(retryListener);
    }

    private void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private void showView(View view) {
        // Opaque white covers the content underneath.
        showViewWithColor(view, Color.WHITE);
    }

    private void showViewWithColor(View view, int color) {
        if (view != null) {
            view.setBackgroundColor(color);
            view.setVisibility(View.VISIBLE);
        }
    }

}
