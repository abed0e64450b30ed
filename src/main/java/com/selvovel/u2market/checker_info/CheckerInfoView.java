/*
 * Lets a tab switch the visible tab and reach the hosting context.
 */
package com.selvovel.u2market.checker_info;

import android.content.Context;

public interface CheckerInfoView {
    void showPassTab();
    void showRefuseTab();

    Context getContext();
}
