/*
 * Shows the payment management screen: onCreate sets the layout, binds the toolbar and titles it
 * with the manage_payments string, and onDestroy releases the binding.
 */
package com.dalvedor;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public class ManagePaymentsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_payments);
        unbinder = ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.manage_payments));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips unbinding when onCreate never reached the bind call.
        if (unbinder != null) unbinder.unbind();
    }
}
