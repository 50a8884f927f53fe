/*
 * Shows one web page inside the app with a toolbar above it. onCreate themes the screen, inflates
 * and binds the layout, then sets up the toolbar and loads the page; onResume re-applies the theme
 * and onDestroy releases the ButterKnife bindings.
 */
package com.dalvedor;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvedor.utils.AppUtils;

/**
 * Shows a web page inside the app. The toolbar title comes from the "TITLE" extra and the page
 * from the "URL" extra; links on the page open in the same view.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_view)
    WebView webView;

    private Unbinder unbinder;
    /**
     * The game type read once at creation; every applyTheme call receives it alongside the current
     * preference.
     */
    private Integer gameTypeAtCreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameTypeAtCreate = prefs.getSelectedGameType();
        // Runs before setContentView so the layout is inflated with whatever it applies.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_web_view);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        unbinder = ButterKnife.bind(this);

        // Some callers pass a title from server data, which may be missing.
        String title = getIntent().getStringExtra("TITLE");
        setupToolbar(toolbar, title != null ? title : "");

        webView.getSettings().setJavaScriptEnabled(true);
        // Without a client the system browser would take over every link.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("URL");
        if (url != null) {
            // With no URL extra the view stays blank.
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }
}
