/*
 * Butter Knife binding for DialogGamePlayMode. The constructor fills the three radio button fields
 * and connects debounced listeners so that the close view calls onCloseClick and the submit card
 * calls onSubmitClick. unbind clears the fields and listeners.
 */
package com.dalvedor.dialog;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvedor.R;

public class DialogGamePlayMode_ViewBinding implements Unbinder {
  private DialogGamePlayMode target;

  private View viewCardSubmit;

  private View viewImgClose;

  public DialogGamePlayMode_ViewBinding(final DialogGamePlayMode target, View source) {
    this.target = target;

    View view;
    target.rbRegular = Utils.findRequiredViewAsType(source, R.id.rb_regular, "field 'rbRegular'", RadioButton.class);
    target.rbSafe = Utils.findRequiredViewAsType(source, R.id.rb_safe, "field 'rbSafe'", RadioButton.class);
    // All three buttons are required; if any id is missing from the layout or has the wrong view
    // type, binding throws and the dialog cannot be shown.
    target.rbRegularSafe = Utils.findRequiredViewAsType(source, R.id.rb_regular_safe, "field 'rbRegularSafe'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_submit, "method 'onSubmitClick'");
    viewCardSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogGamePlayMode target = this.target;
    // The first call sets target to null, so unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbRegular = null;
    target.rbSafe = null;
    target.rbRegularSafe = null;

    // Only the two clickable views are kept in fields, because the radio buttons carry no
    // listeners to remove.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewCardSubmit.setOnClickListener(null);
    viewCardSubmit = null;
  }
}
