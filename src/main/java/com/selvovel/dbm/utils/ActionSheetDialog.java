/*
 * The same dialog as CommonDialog, built under another class name.
 */
package com.selvovel.dbm.utils;

import android.content.Context;

/** 通用对话框(同 CommonDialog) */
public class ActionSheetDialog extends CommonDialog {
    public ActionSheetDialog(Context context) {
        super(context);
    }
}
