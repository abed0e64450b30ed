/*
 * Assigns the single tv_title field of a VideoUserInfoHeaderView by resource id and nulls it in
 * unbind(), which throws IllegalStateException on a second call.
 */
package com.selvovel.dbm.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class VideoUserInfoHeaderView_ViewBinding<T extends VideoUserInfoHeaderView> implements Unbinder {
    protected T target;

    public VideoUserInfoHeaderView_ViewBinding(T target, View source) {
        this.target = target;

        // Throws IllegalStateException if the id is absent from source or the view isn't a
        // TextView.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.e4, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title = null;

        this.target = null;
    }
}
