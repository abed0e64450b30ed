package com.selvovel.dbm.ui.view;

import android.content.Context;

import java.util.List;

/**
 * Options sheet of a long-pressed picture (for example "保存图片"): a ListDialog whose rows are the
 * options; showDialog opens it (as for any ListDialog).
 */
public class ImageOptionDialog extends ListDialog {

    public ImageOptionDialog(Context context, List<String> options, AvatarPickListener listener) {
        super(context, options, listener);
    }
}
