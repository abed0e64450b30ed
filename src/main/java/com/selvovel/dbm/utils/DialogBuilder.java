package com.selvovel.dbm.utils;

import android.content.Context;
import android.widget.EditText;

/** 通用对话框(同 CommonDialog),可加一个输入框 */
public class DialogBuilder extends CommonDialog {

    public enum DialogViewType {
        EDITTEXT, SUBCONTENT
    }

    public DialogBuilder(Context context) {
        super(context);
    }

    /** Shows the input row (text = its unit label) or the sub-content; returns the input. */
    public EditText addInput(DialogViewType type, CharSequence text) {
        return showInput(type == DialogViewType.SUBCONTENT ? InputType.SUBCONTENT : InputType.EDITTEXT, text);
    }
}
