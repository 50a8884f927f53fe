/*
 * Connects the splash screen's views to its fields and routes clicks on the install button to
 * onInstallClick. The constructor does all lookups and unbind undoes them, so a missing view or
 * one of the wrong type fails at construction, and unbind may run only once.
 */
package com.dalvedor;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View btnInstallView;

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_app_downloading, "field 'progressBar'", ProgressBar.class);
        target.rlDownloading = Utils.findRequiredViewAsType(source, R.id.rl_downloading, "field 'rlDownloading'", RelativeLayout.class);
        target.tvDownloading = Utils.findRequiredViewAsType(source, R.id.tv_downloading, "field 'tvDownloading'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_install, "field 'btnInstall' and method 'onInstallClick'");
        target.btnInstall = Utils.castView(view, R.id.btn_install, "field 'btnInstall'", TextView.class);
        btnInstallView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap calls onInstallClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInstallClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws; clearing the fields and the listener drops
        // the references to the activity and its views.
        SplashActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.progressBar = null;
        target.rlDownloading = null;
        target.tvDownloading = null;
        target.btnInstall = null;

        btnInstallView.setOnClickListener(null);
        btnInstallView = null;
    }
}
