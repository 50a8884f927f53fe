/*
 * Butter Knife binding for DialogImageAlert. It fills the WebView and loading-layout fields, sends
 * clicks on the close view to onCloseClick, and clears both on unbind.
 */
package com.dalvedor.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvedor.R;

public class DialogImageAlert_ViewBinding implements Unbinder {
  private DialogImageAlert target;

  private View viewImgClose;

  public DialogImageAlert_ViewBinding(final DialogImageAlert target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseClick'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    DialogImageAlert target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's null check on loadingLayout lets late page callbacks pass without
    // effect.
    target.webView = null;
    target.loadingLayout = null;

    // The close view is the only one holding a listener, so it is the only view kept for cleanup.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
