/*
 * Wires an InviteFriendsActivity to its layout. The constructor resolves five views into the
 * activity's fields and attaches one long-click listener and five click listeners that forward to
 * the activity's handlers. Each view that gets a listener is also kept in a field here. unbind
 * uses those fields to remove the listeners and then nulls every field it set. The constructor
 * must run before unbind, and unbind may run only once.
 */
package com.dalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is how a repeated unbind is detected.
   */
  private InviteFriendsActivity target;

  private View viewTxtWhatsApp;

  private View viewTxtInviteCode;

  private View viewLlBottom;

  private View viewTxtHowItWork;

  private View viewTxtMoreOptions;

  private View viewTxtRuleOfFairPlay;

  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    // Views without handlers are typed in one call; each call throws if its id is not in source,
    // and the quoted name appears in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtJoined = Utils.findRequiredViewAsType(source, R.id.tv_joined, "field 'txtJoined'", TextView.class);
    // Found untyped first because this view serves both the txtInviteCode field and the long-press
    // handler.
    view = Utils.findRequiredView(source, R.id.txt_invite_code, "field 'txtInviteCode' and method 'onInviteCodePress'");
    target.txtInviteCode = Utils.castView(view, R.id.txt_invite_code, "field 'txtInviteCode'", TextView.class);
    viewTxtInviteCode = view;
    // Returns the result of onInviteCodePress, which is always true, so the press is consumed and
    // no click follows.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onInviteCodePress(v);
      }
    });
    target.imgJoined = Utils.findRequiredViewAsType(source, R.id.img_joined, "field 'imgJoined'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onBottomClick'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    viewLlBottom = view;
    // The debouncing listener drops a rapid repeat click before onBottomClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick();
      }
    });
    // Click-only views get no field in the activity; they are stored only here, so unbind can
    // reach them.
    view = Utils.findRequiredView(source, R.id.txt_whats_app, "method 'onWhatsAppClick'");
    viewTxtWhatsApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWhatsAppClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_more_options, "method 'onMoreClick'");
    viewTxtMoreOptions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_how_it_work, "method 'onHowItWorkClick'");
    viewTxtHowItWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHowItWorkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_rule_of_fair_play, "method 'onRulesFairPlayClick'");
    viewTxtRuleOfFairPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRulesFairPlayClick();
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above rejects any later call.
    this.target = null;

    target.toolbar = null;
    target.txtJoined = null;
    target.txtInviteCode = null;
    target.imgJoined = null;
    target.llBottom = null;

    // Removing each listener releases the anonymous classes that capture the activity.
    viewTxtInviteCode.setOnLongClickListener(null);
    viewTxtInviteCode = null;
    viewLlBottom.setOnClickListener(null);
    viewLlBottom = null;
    viewTxtWhatsApp.setOnClickListener(null);
    viewTxtWhatsApp = null;
    viewTxtMoreOptions.setOnClickListener(null);
    viewTxtMoreOptions = null;
    viewTxtHowItWork.setOnClickListener(null);
    viewTxtHowItWork = null;
    viewTxtRuleOfFairPlay.setOnClickListener(null);
    viewTxtRuleOfFairPlay = null;
  }
}
