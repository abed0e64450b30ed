package com.selvovel.commonmodules.view;

import android.content.Context;
import android.util.AttributeSet;

/** The brand screen's series menu: the content part's right menu, heard through onMenuOpened / onMenuClosed. */
public class ClickRightMenu extends com.selvovel.dbm.ui.view.ClickRightMenu {

    public interface OnMenuOpenListener extends OnMenuStateListener {
    }

    public ClickRightMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
