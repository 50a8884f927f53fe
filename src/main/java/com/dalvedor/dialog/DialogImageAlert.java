/*
 * Dialog that shows the page at the given URL in a WebView with JavaScript enabled, with a loading
 * overlay on top while pages load. AlertWebViewClient shows the overlay when a page starts or a
 * link is followed, and hides it when a page finishes. Followed links keep loading inside the same
 * WebView.
 */
package com.dalvedor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvedor.R;

public class DialogImageAlert extends Dialog {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;
    private String url;
    private Unbinder unbinder;

    public DialogImageAlert(Activity activity, String url) {
        super(activity);
        this.url = url;
    }

    @OnClick(R.id.img_close)
    public void onCloseClick() {
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_image_alert);
        setCancelable(true);
        unbinder = ButterKnife.bind(this);

        webView.setWebViewClient(new AlertWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Cache and history are cleared before the load, so each opening fetches the page again
        // and back navigation starts out empty.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(url);
    }

    private void setLoadingVisible(boolean show) {
        // The check covers WebView callbacks that arrive after unbind has cleared loadingLayout,
        // for example a page that finishes loading after the close button was tapped.
        if (null != loadingLayout) {
            loadingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public class AlertWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            setLoadingVisible(true);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setLoadingVisible(false);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The superclass default cancels the load on an SSL error, so such a page does not
            // display.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL in the same view keeps the link inside the
            // dialog rather than passing it to another app, and the overlay shows again until
            // onPageFinished.
            setLoadingVisible(true);
            view.loadUrl(url);
            return true;
        }
    }
}
