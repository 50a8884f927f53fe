/*
 * Shows a static how-it-works screen: a toolbar and a cash-bonus text taken from an HTML string
 * resource. The theme is applied on creation and again on every resume.
 */
package com.dalvedor;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvedor.utils.AppUtils;

public class HowItWorkActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txt_your_cash_bonus)
    TextView txtCashBonus;

    private Unbinder unbinder;
    private Integer gameTypeAtCreate;
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Storing this value lets onResume compare the game type at creation with the current one.
        gameTypeAtCreate = prefs.getSelectedGameType();
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onCreate");
        setContentView(R.layout.activity_how_it_work);
        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.how_it_works));
        // Html.fromHtml turns the markup in the string resource into styled text.
        txtCashBonus.setText(Html.fromHtml(getResources().getString(R.string.your_cash_bonus)));
    }

    protected void onDestroy() {
        super.onDestroy();
        // The null check makes onDestroy safe even if binding never ran.
        Unbinder unbinder = this.unbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored type goes with a fresh read, so the two values differ if the selection
        // changed while the screen was in the background.
        AppUtils.applyTheme(this, gameTypeAtCreate, prefs.getSelectedGameType(), "onResume");
    }
}
