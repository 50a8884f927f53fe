/*
 * Butter Knife binding for DialogJoinContest. The constructor fills eight text fields and the
 * bonus info icon, then attaches debounced listeners. The icon routes to onInfoClick with the
 * tapped view, the close view routes to onCloseClick, and the join card routes to
 * onJoinContestClick. unbind clears every field and listener.
 */
package com.dalvedor.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvedor.R;

public class DialogJoinContest_ViewBinding implements Unbinder {
  private DialogJoinContest target;

  private View viewIvBonusInfo;

  private View viewImgClose;

  private View viewCardJoinContest;

  public DialogJoinContest_ViewBinding(final DialogJoinContest target, View source) {
    this.target = target;

    View view;
    target.txtJoiningAmount = Utils.findRequiredViewAsType(source, R.id.txt_joining_amount, "field 'txtJoiningAmount'", TextView.class);
    target.txtWinning = Utils.findRequiredViewAsType(source, R.id.txt_winning, "field 'txtWinning'", TextView.class);
    target.txtWinningDeduction = Utils.findRequiredViewAsType(source, R.id.txt_winning_deduction, "field 'txtWinningDeduction'", TextView.class);
    target.txtUnutilized = Utils.findRequiredViewAsType(source, R.id.txt_unutilized, "field 'txtUnutilized'", TextView.class);
    target.txtUnutilizedDeduction = Utils.findRequiredViewAsType(source, R.id.txt_unutilized_deduction, "field 'txtUnutilizedDeduction'", TextView.class);
    target.txtBonus = Utils.findRequiredViewAsType(source, R.id.txt_bonus, "field 'txtBonus'", TextView.class);
    target.txtBonusDeduction = Utils.findRequiredViewAsType(source, R.id.txt_bonus_deduction, "field 'txtBonusDeduction'", TextView.class);
    target.txtJoinContest = Utils.findRequiredViewAsType(source, R.id.txt_join_contest, "field 'txtJoinContest'", TextView.class);
    // iv_bonus_info is both a field and a click target. It is looked up once as a View and then
    // cast to ImageView, and the cast throws if the layout holds a different type.
    view = Utils.findRequiredView(source, R.id.iv_bonus_info, "field 'ivBonusInfo' and method 'onInfoClick'");
    target.ivBonusInfo = Utils.castView(view, R.id.iv_bonus_info, "field 'ivBonusInfo'", ImageView.class);
    viewIvBonusInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The tapped view is passed along so that the tooltip is anchored to the icon itself.
        target.onInfoClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
    // The join card has no field, only a listener, so the view is kept here just for unbinding.
    view = Utils.findRequiredView(source, R.id.card_join_contest, "method 'onJoinContestClick'");
    viewCardJoinContest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onJoinContestClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogJoinContest target = this.target;
    // Once the first call has nulled target, any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtJoiningAmount = null;
    target.txtWinning = null;
    target.txtWinningDeduction = null;
    target.txtUnutilized = null;
    target.txtUnutilizedDeduction = null;
    target.txtBonus = null;
    target.txtBonusDeduction = null;
    target.txtJoinContest = null;
    target.ivBonusInfo = null;

    // All three listeners are removed so that taps after the fields are cleared no longer reach
    // the dialog.
    viewIvBonusInfo.setOnClickListener(null);
    viewIvBonusInfo = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewCardJoinContest.setOnClickListener(null);
    viewCardJoinContest = null;
  }
}
