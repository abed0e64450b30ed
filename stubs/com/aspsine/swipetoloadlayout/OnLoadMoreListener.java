// Stand-in for SwipeToLoadLayout (com.aspsine, not served): asked to load the next page.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
