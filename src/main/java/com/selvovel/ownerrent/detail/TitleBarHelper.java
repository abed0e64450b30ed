package com.selvovel.ownerrent.detail;

/**
 * Keeps the scroll offset under the detail page's title bar: the height (px) the opaque bar
 * covers, or -1 while the bar is transparent over the banner.
 */
class TitleBarHelper {
    private static int scrollOffset = -1;

    static void setScrollOffset(int offset) {
        scrollOffset = offset;
    }
}
