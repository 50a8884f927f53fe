/*
 * Connects ContestCodeActivity's toolbar and invite code field to their views and routes clicks on
 * the join card to JoinContest. unbind undoes both.
 */
package com.dalvedor;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContestCodeActivity_ViewBinding implements Unbinder {
  private ContestCodeActivity target;

  private View viewJoinContest;

  /**
   * Each lookup throws if its ID is missing from source, and the quoted text names the field or
   * method in that error.
   */
  public ContestCodeActivity_ViewBinding(final ContestCodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editInviteCode = Utils.findRequiredViewAsType(source, R.id.edt_invite_code, "field 'editInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card_join_contest, "method 'JoinContest'");
    viewJoinContest = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, which
    // limits repeated joins from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.JoinContest();
      }
    });
  }

  @Override
  public void unbind() {
    ContestCodeActivity target = this.target;
    // A second unbind throws. Clearing the listener stops the card from referring to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editInviteCode = null;

    viewJoinContest.setOnClickListener(null);
    viewJoinContest = null;
  }
}
