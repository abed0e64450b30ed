/*
 * Binds the views of CameraVideo3DActivity to its fields and sends the clicks of three buttons to
 * its onClick. The constructor does all of the binding against a source view. It keeps the three
 * clickable views so that unbind can take their listeners off and null every field it set.
 */
package com.selvovel.dbm.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.TimerTouchView;

/**
 * ButterKnife 8 binding of CameraVideo3DActivity (the views and click handlers its ButterKnife 7 binder bound).
 */
public class CameraVideo3DActivity_ViewBinding<T extends CameraVideo3DActivity> implements Unbinder {
    protected T target;
    private View view1;
    private View view2;
    private View view3;

    /**
     * Each findRequired call throws if the source lacks the id, and the quoted string names the
     * field in that error. The layout must therefore contain all nine ids.
     */
    public CameraVideo3DActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ttv = Utils.findRequiredViewAsType(source, R.id.ge, "field 'ttv'", TimerTouchView.class);
        view = Utils.findRequiredView(source, R.id.fw, "field 'btnCancle' and method 'onClick'");
        target.btnCancle = Utils.castView(view, R.id.fw, "field 'btnCancle'", Button.class);
        // Kept only so that unbind can remove this listener later.
        view1 = view;
        // ButterKnife's debouncing listener drops a tap that comes right after another one. All
        // three buttons share target.onClick, which has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fx, "field 'btnTurnlight' and method 'onClick'");
        target.btnTurnlight = Utils.castView(view, R.id.fx, "field 'btnTurnlight'", ImageView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fy, "field 'btnChange' and method 'onClick'");
        target.btnChange = Utils.castView(view, R.id.fy, "field 'btnChange'", ImageView.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three are bound as plain Views, with no cast.
        target.vHint = Utils.findRequiredView(source, R.id.gf, "field 'vHint'");
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.gd, "field 'tvHint'", TextView.class);
        target.vFoucs = Utils.findRequiredView(source, R.id.gg, "field 'vFoucs'");
        target.flTitle = Utils.findRequiredView(source, R.id.fv, "field 'flTitle'");
        target.rlCamera = Utils.findRequiredViewAsType(source, R.id.gb, "field 'rlCamera'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is nulled at the end, a second unbind call throws instead of failing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ttv = null;
        target.btnCancle = null;
        target.btnTurnlight = null;
        target.btnChange = null;
        target.vHint = null;
        target.tvHint = null;
        target.vFoucs = null;
        target.flTitle = null;
        target.rlCamera = null;

        // Removing the listeners stops these views from keeping a reference to target through the
        // anonymous classes.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;

        this.target = null;
    }
}
