/*
 * Binds PaymentStatusActivity's toolbar, status texts, loading layout and status image from the
 * inflated layout. It fails when a required view is missing or has the wrong type. Only the wallet
 * button gets a debounced listener, which calls onGoWallet. unbind nulls the activity's fields,
 * detaches that listener, and throws if it is called a second time.
 */
package com.dalvedor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentStatusActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  private PaymentStatusActivity target;

  private View goWalletView;

  public PaymentStatusActivity_ViewBinding(final PaymentStatusActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tv_response, "field 'tvResponse'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_go_wallet, "field 'btnGoWallet' and method 'onGoWallet'");
    // Cast to TextView to match the activity's field type, so the layout view only needs to be a
    // TextView or one of its subclasses.
    target.btnGoWallet = Utils.castView(view, R.id.btn_go_wallet, "field 'btnGoWallet'", TextView.class);
    goWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoWallet();
      }
    });
    target.ivPaymentStatus = Utils.findRequiredViewAsType(source, R.id.iv_payment_status, "field 'ivPaymentStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentStatusActivity target = this.target;
    // A second unbind throws here because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvResponse = null;
    target.tvMessage = null;
    target.loadingLayout = null;
    target.btnGoWallet = null;
    target.ivPaymentStatus = null;

    // Detaching the listener stops the button holding a reference to the activity.
    goWalletView.setOnClickListener(null);
    goWalletView = null;
  }
}
