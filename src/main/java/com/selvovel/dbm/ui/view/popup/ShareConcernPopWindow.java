/*
 * Abstract popup base with share and concern text views bound by id; subclasses must implement
 * onClick from View.OnClickListener.
 */
package com.selvovel.dbm.ui.view.popup;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovel.dbm.R;

public abstract class ShareConcernPopWindow extends PopupWindow implements View.OnClickListener {

    @BindView(R.id.s7)
    TextView tv_share;


    @BindView(R.id.nd)
    TextView tv_concern;

}
