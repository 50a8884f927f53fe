/*
 * Wires FeedbackActivity to its layout. The constructor finds the toolbar, the email and message
 * fields, the rating bar and the email input layout in the source view and stores them in the
 * activity's fields. It then routes clicks on the feedback button to onFeedbackClick. unbind
 * reverses all of this and may run only once per binding.
 */
package com.dalvedor;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept so unbind can detach the click listener set on the button.
   */
  private View viewBtnFeedback;

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", EditText.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onFeedbackClick'");
    viewBtnFeedback = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not trigger onFeedbackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Clearing target before anything else means a second unbind fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edtEmail = null;
    target.edtMessage = null;
    target.ratingBar = null;
    target.tilEmail = null;

    viewBtnFeedback.setOnClickListener(null);
    viewBtnFeedback = null;
  }
}
