/*
 * Fills the three view fields of an ImagePreviewPopupwindow from its inflated layout and clears
 * them again on unbind.
 */
package com.selvovel.dbm.ui.view.popup;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

import uk.co.senab.photoview.PhotoView;

public class ImagePreviewPopupwindow_ViewBinding<T extends ImagePreviewPopupwindow>
        implements Unbinder {
    protected T target;

    public ImagePreviewPopupwindow_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted field description if the view is missing or
        // of the wrong type.
        target.photoView = Utils.findRequiredViewAsType(source, R.id.ajb, "field 'photoView'", PhotoView.class);
        target.rlPopup = Utils.findRequiredViewAsType(source, R.id.aj_, "field 'rlPopup'", RelativeLayout.class);
        target.viewBg = Utils.findRequiredView(source, R.id.aja, "field 'viewBg'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.photoView = null;
        target.rlPopup = null;
        target.viewBg = null;

        this.target = null;
    }
}
