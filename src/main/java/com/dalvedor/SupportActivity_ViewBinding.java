/*
 * Connects SupportActivity's view fields and its three button click handlers to the inflated
 * layout, and undoes all of that on unbind. The constructor looks up each required view by id and
 * assigns it directly to the target's field. It also keeps each button so that button's listener
 * can be removed later. unbind may run only once: it clears target first, then nulls the
 * activity's view fields and detaches the listeners.
 */
package com.dalvedor;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SupportActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, so a null value marks the bindings as cleared.
     */
    private SupportActivity target;

    private View callUsButton;
    private View emailUsButton;
    private View whatsAppButton;

    public SupportActivity_ViewBinding(SupportActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent from
        // the layout or the view has a different class.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvEmail = Utils.findRequiredViewAsType(view, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        View view2;
        view2 = Utils.findRequiredView(view, R.id.btn_call_us, "method 'onCallUsClick'");
        callUsButton = view2;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // handled, so a rapid double tap starts only one intent.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCallUsClick();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.btn_email_us, "method 'onEmailUsClick'");
        emailUsButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEmailUsClick();
            }
        });

        view2 = Utils.findRequiredView(view, R.id.btn_whatsApp, "method 'onWhatsAppClick'");
        whatsAppButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWhatsAppClick();
            }
        });
    }

    @Override
    public void unbind() {
        SupportActivity supportActivity = target;
        if (supportActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the field resets, so a second unbind call reaches the exception
        // above.
        target = null;
        supportActivity.toolbar = null;
        supportActivity.tvEmail = null;
        supportActivity.tvPhone = null;

        // Removing each listener drops the button's reference to the activity, which is held
        // through the anonymous listener.
        callUsButton.setOnClickListener(null);
        callUsButton = null;
        emailUsButton.setOnClickListener(null);
        emailUsButton = null;
        whatsAppButton.setOnClickListener(null);
        whatsAppButton = null;
    }
}
