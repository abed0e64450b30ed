/*
 * Popup window whose four view fields are filled by its binding class. Its click handler only
 * opens and closes a click-trace event around the click and takes no other action.
 */
package com.selvovel.dbm.ui.view.popup;

import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.TagFlowLayout;

@NBSInstrumented
public class ConcernBrandPopupWindow extends PopupWindow implements View.OnClickListener {
    @BindView(R.id.aiv)
    View viewOut;
    @BindView(R.id.akh)
    TagFlowLayout flowLayout;
    @BindView(R.id.kp)
    TextView tvHint;
    @BindView(R.id.is)
    Button btnNext;
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        NBSEventTraceEngine.onClickEventExit();
    }

}
