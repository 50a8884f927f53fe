/*
 * Connects WithdrawActivity's fields to the views of its layout and routes taps on the withdraw
 * button to onWithdrawClick. The constructor does every lookup and attaches the listener; unbind
 * nulls the fields and detaches the listener, and may run only once.
 */
package com.dalvedor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the withdraw screen's views and its one click handler.
 */
public class WithdrawActivity_ViewBinding implements Unbinder {
    private WithdrawActivity target;

    /**
     * Kept so unbind can remove the listener from the same button it was set on.
     */
    private View viewWithdraw;

    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txt_bank_name, "field 'txtBankName'", TextView.class);
        target.txtAccountNumber = Utils.findRequiredViewAsType(source, R.id.txt_account_number, "field 'txtAccountNumber'", TextView.class);
        target.txtWinningAmount = Utils.findRequiredViewAsType(source, R.id.txt_winning_amount, "field 'txtWinningAmount'", TextView.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edtAmount'", EditText.class);
        // Looked up as a plain View first because the same view serves both the btnWithdraw field
        // and the click listener; castView then checks its type.
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onWithdrawClick'");
        target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
        viewWithdraw = view;
        // The debouncing listener ignores taps that arrive before the main thread has moved past
        // the first one, so a rapid double tap calls onWithdrawClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWithdrawClick();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.txt_empty_view, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // Unbinding is allowed only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.txtBankName = null;
        target.txtAccountNumber = null;
        target.txtWinningAmount = null;
        target.edtAmount = null;
        target.btnWithdraw = null;
        target.recyclerView = null;
        target.emptyView = null;

        // The anonymous listener holds the activity, so removing it stops the button from
        // referring to the finished screen.
        viewWithdraw.setOnClickListener(null);
        viewWithdraw = null;
    }
}
