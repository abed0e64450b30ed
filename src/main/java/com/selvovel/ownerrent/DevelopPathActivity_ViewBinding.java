/*
 * Binds the three view fields of DevelopPathActivity by id when constructed and clears them in
 * unbind, which may run only once.
 */
package com.selvovel.ownerrent;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovel.dbm.R;

public class DevelopPathActivity_ViewBinding<T extends DevelopPathActivity> implements Unbinder {
  protected T target;

  public DevelopPathActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected type; the string names the field in
    // the error raised otherwise.
    target.edDevePath = Utils.findRequiredViewAsType(source, R.id.ed_deve_path, "field 'edDevePath'", EditText.class);
    target.rlDeve = Utils.findRequiredViewAsType(source, R.id.rl_deve, "field 'rlDeve'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edDevePath = null;
    target.rlDeve = null;
    target.toolBar = null;

    this.target = null;
  }
}
