/*
 * Butter Knife view binding for the gallery detail screen. The constructor finds thirteen views in
 * the source hierarchy, assigns them to fields of the target activity, and wires six of them to
 * the activity's onClick(View). The binding keeps its own references to those six clickable views
 * so unbind() can detach their listeners later. unbind() may run only once, because it clears the
 * target and throws on a second call.
 */
package com.selvovel.dbm.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class GalleryShowDetailActivity_ViewBinding<T extends GalleryShowDetailActivity> implements Unbinder {
    /**
     * Activity whose fields are filled. unbind() sets it to null and later calls read that null as
     * the already-cleared marker.
     */
    protected T target;

    /**
     * Views that got a click listener are stored only so unbind() can remove those listeners after
     * the target's fields are cleared.
     */
    private View imgBackView;

    private View imgRightView;

    private View imgShareView;

    private View tvCommentView;

    private View tvCommentSumView;

    private View tvZanSumView;

    public GalleryShowDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is missing from the layout or the view has a different type, so a layout change fails
        // at bind time instead of leaving a null field.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.km, "field 'rlRoot'", RelativeLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        // Clickable views are first found untyped, so the same View can be cast into the field,
        // remembered for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.e3, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.e3, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Butter Knife's DebouncingOnClickListener drops a click that arrives right after another
        // before it has been handled, then passes on the clicked view. All six listeners call the
        // same onClick, so the activity has to tell them apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.kn, "field 'imgRight' and method 'onClick'");
        target.imgRight = Utils.castView(view, R.id.kn, "field 'imgRight'", ImageView.class);
        imgRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.e2, "field 'rlTopBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.e5, "field 'imgShare' and method 'onClick'");
        target.imgShare = Utils.castView(view, R.id.e5, "field 'imgShare'", ImageView.class);
        imgShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.expandTextView = Utils.findRequiredViewAsType(source, R.id.dw, "field 'expandTextView'", TextView.class);
        target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.dv, "field 'tvDetailTitle'", TextView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.du, "field 'llComment'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.dx, "field 'tvComment' and method 'onClick'");
        target.tvComment = Utils.castView(view, R.id.dx, "field 'tvComment'", TextView.class);
        tvCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dy, "field 'tvCommentSum' and method 'onClick'");
        target.tvCommentSum = Utils.castView(view, R.id.dy, "field 'tvCommentSum'", TextView.class);
        tvCommentSumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dz, "field 'tvZanSum' and method 'onClick'");
        target.tvZanSum = Utils.castView(view, R.id.dz, "field 'tvZanSum'", TextView.class);
        tvZanSumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Local copy of the target, so its fields can be cleared before the binding drops its own
        // reference at the end.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlRoot = null;
        target.view_pager = null;
        target.imgBack = null;
        target.tvTitle = null;
        target.imgRight = null;
        target.rlTopBar = null;
        target.imgShare = null;
        target.expandTextView = null;
        target.tvDetailTitle = null;
        target.llComment = null;
        target.tvComment = null;
        target.tvCommentSum = null;
        target.tvZanSum = null;

        // Removing the listeners releases the anonymous classes that capture the activity, so the
        // views stop holding it after unbind.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgRightView.setOnClickListener(null);
        imgRightView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        tvCommentSumView.setOnClickListener(null);
        tvCommentSumView = null;
        tvZanSumView.setOnClickListener(null);
        tvZanSumView = null;

        this.target = null;
    }
}
