/*
 * A progress dialog with no title bar, styled and laid out from app resources; ShareMenu swaps it
 * in for the share library's own progress dialog.
 */
package com.selvovel.ownerrent.share;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.selvovel.dbm.R;

public class ShareDialog extends ProgressDialog{
    private Context context;

    public ShareDialog(Context context) {
        super(context, R.style.share_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before super.onCreate builds the dialog.
        Window win = getWindow();
        win.requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so this layout replaces the content ProgressDialog has just
        // set up.
        setContentView(R.layout.share_dialog_layout);

    }


}
