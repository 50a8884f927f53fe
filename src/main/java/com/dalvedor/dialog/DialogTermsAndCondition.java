/*
 * Shows an offer's terms in an untitled, non-cancelable dialog whose description text comes from
 * the CouponModel.OfferData given at construction, with a close button that dismisses it.
 */
package com.dalvedor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvedor.BaseActivity;
import com.dalvedor.R;
import com.dalvedor.model.CouponModel;

/**
 * Dialog displaying terms & conditions of offer.
 */
public class DialogTermsAndCondition extends Dialog {

    private Unbinder unbinder;
    private CouponModel.OfferData offerData;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    public DialogTermsAndCondition(BaseActivity activity, CouponModel.OfferData data) {
        super(activity);
        offerData = data;
    }

    /**
     * Wired to img_close by the view binding; dismisses the dialog and releases bindings when an
     * unbinder is held.
     */
    @OnClick
    public void onCloseClick() {
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature request must come before setContentView, and binding must come after
        // it, so that tvDescription exists when its text is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_terms_condition);
        setCancelable(false);
        ButterKnife.bind(this);
        tvDescription.setText(offerData.getDescription());
    }
}
