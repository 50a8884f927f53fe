/*
 * Binds ManagePaymentsActivity's toolbar field to the R.id.toolbar view in the given root, failing
 * at bind time if that view is absent, and clears the field on unbind.
 */
package com.dalvedor;

import butterknife.internal.Utils;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

public class ManagePaymentsActivity_ViewBinding implements Unbinder {
  private ManagePaymentsActivity target;

  public ManagePaymentsActivity_ViewBinding(ManagePaymentsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ManagePaymentsActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
