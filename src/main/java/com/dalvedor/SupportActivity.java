/*
 * Shows a support screen with contact details and three buttons that hand the user off to other
 * apps: the dialer, an email client and a web link. The theme is applied in onCreate before the
 * layout is inflated, and applied again in onResume with the game type captured at creation. Views
 * and click handlers are wired by SupportActivity_ViewBinding through ButterKnife.bind and
 * released in onDestroy.
 */
package com.dalvedor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvedor.utils.AppUtils;

public class SupportActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    private Unbinder unbinder;
    /**
     * Game type read from preferences once, at creation, so onResume can pass both it and the
     * current preference value to AppUtils.applyTheme.
     */
    private Integer gameTypeAtCreate;

    @OnClick
    public void onCallUsClick() {

        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is required.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
        phoneIntent.setData(Uri.parse("tel:0100-5550123"));
        startActivity(phoneIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        gameTypeAtCreate = prefs.getSelectedGameType();
        // The theme is set before setContentView so the inflated views pick it up; at this point
        // both game-type arguments hold the same value.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");

        setContentView(R.layout.activity_support);
        // Binding must follow setContentView, because it looks up the toolbar, text views and
        // buttons in the inflated layout.
        unbinder = ButterKnife.bind(this);

        setupToolbar(toolbar, getString(R.string.support_center));

        tvEmail.setText("Email: support@helpdesk.example");
        tvPhone.setText("Phone: 0100-5550123");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreate never reached the bind call, and the binding's unbind
        // throws if it is called a second time.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick
    public void onEmailUsClick() {

        Intent send = new Intent(Intent.ACTION_VIEW);
        String uriText = "mailto:support@helpdesk.example";
        Uri uri = Uri.parse(uriText);
        send.setData(uri);
        send.putExtra(Intent.EXTRA_SUBJECT, "Example support center");
        // ActivityNotFoundException is thrown when no installed app handles mailto URIs, and a
        // short toast is shown instead of a crash.
        try {
            startActivity(send);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(SupportActivity.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hands AppUtils both the creation-time game type and the current preference value.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }

    @OnClick
    public void onWhatsAppClick() {

        Intent whatsAppIntent = new Intent(Intent.ACTION_VIEW);
        whatsAppIntent.setData(Uri.parse("https://wa.me/910000000000"));
        whatsAppIntent.putExtra(Intent.EXTRA_SUBJECT, "Example support center");
        // When no installed app can open the link, a toast is shown instead of a crash.
        try {
            startActivity(whatsAppIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(SupportActivity.this, "WhatsApp not Installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
