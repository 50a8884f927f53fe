/*
 * Butter Knife binding for DialogChangeLanguage. The constructor fills the two radio button fields
 * and attaches debounced click listeners that route the close and submit views to onCloseClick and
 * onSubmitClick. unbind undoes all of this.
 */
package com.dalvedor.dialog;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvedor.R;

public class DialogChangeLanguage_ViewBinding implements Unbinder {
  private DialogChangeLanguage target;

  private View viewCardSubmit;

  private View viewImgClose;

  public DialogChangeLanguage_ViewBinding(final DialogChangeLanguage target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // type, so the layout must hold both buttons.
    target.rbHindi = Utils.findRequiredViewAsType(source, R.id.rb_hindi, "field 'rbHindi'", RadioButton.class);
    target.rbEnglish = Utils.findRequiredViewAsType(source, R.id.rb_english, "field 'rbEnglish'", RadioButton.class);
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
    DialogChangeLanguage target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbHindi = null;
    target.rbEnglish = null;

    // Removing the listeners stops later taps from calling into the dialog after its fields have
    // been cleared.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewCardSubmit.setOnClickListener(null);
    viewCardSubmit = null;
  }
}
