/*
 * Connects a BankVerificationFragment to its inflated layout. Each required id in source is looked
 * up and stored in the matching fragment field. Two of those views also get debounced click
 * listeners that call onViewClicked and onVerificationClick. unbind runs once, nulling every bound
 * field and then detaching both listeners. A lookup fails with the quoted field description when
 * an id is missing from the layout or its view has another type.
 */
package com.dalvedor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvedor.R;

/**
 * Binds the views and click handlers of {@link BankVerificationFragment}.
 */
public class BankVerificationFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value afterwards marks the bindings as released, so a second
     * unbind throws.
     */
    private BankVerificationFragment target;

    /**
     * Kept only so unbind can remove the listeners; the fragment holds the same views as
     * btnUploadImage and btnUpload.
     */
    private View viewUploadImage;
    private View viewVerification;

    public BankVerificationFragment_ViewBinding(BankVerificationFragment target, View source) {
        this.target = target;

        // These views need no listener, so only the fragment field keeps a reference to them.
        target.llAfterPanVerify = Utils.findRequiredViewAsType(source, R.id.ll_after_pan_verify, "field 'llAfterPanVerify'", LinearLayout.class);
        target.llBeforePanVerify = Utils.findRequiredViewAsType(source, R.id.ll_before_pan_verify, "field 'llBeforePanVerify'", LinearLayout.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        target.editBankName = Utils.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'editBankName'", EditText.class);
        target.editAccountHolder = Utils.findRequiredViewAsType(source, R.id.edt_account_holder, "field 'editAccountHolder'", EditText.class);
        target.editIFSC = Utils.findRequiredViewAsType(source, R.id.edt_ifsc_code, "field 'editIFSC'", EditText.class);
        target.editAccountNumber = Utils.findRequiredViewAsType(source, R.id.edt_account_number, "field 'editAccountNumber'", EditText.class);
        target.editRetypeAccountNumber = Utils.findRequiredViewAsType(source, R.id.edt_retype_account_number, "field 'editRetypeAccountNumber'", EditText.class);
        target.cardSelectedImage = Utils.findRequiredViewAsType(source, R.id.card_bank_image, "field 'cardSelectedImage'", CardView.class);
        target.cardBank = Utils.findRequiredViewAsType(source, R.id.card_bank, "field 'cardBank'", CardView.class);

        // One lookup supplies both the btnUploadImage field and the click target that forwards to
        // onViewClicked.
        viewUploadImage = Utils.findRequiredView(source, R.id.card_bank_upload_image, "field 'btnUploadImage' and method 'onViewClicked'");
        target.btnUploadImage = Utils.castView(viewUploadImage, R.id.card_bank_upload_image, "field 'btnUploadImage'", CardView.class);
        // The debouncing listener suppresses rapid repeat clicks before calling the handler.
        viewUploadImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Likewise, the verify card is both btnUpload and the trigger for onVerificationClick,
        // which starts the upload flow.
        viewVerification = Utils.findRequiredView(source, R.id.btn_bank_verification, "field 'btnUpload' and method 'onVerificationClick'");
        target.btnUpload = Utils.castView(viewVerification, R.id.btn_bank_verification, "field 'btnUpload'", CardView.class);
        viewVerification.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onVerificationClick(view);
            }
        });

        target.imgCheqe = Utils.findRequiredViewAsType(source, R.id.img_cheqe, "field 'imgCheqe'", ImageView.class);
        target.txtBankProof = Utils.findRequiredViewAsType(source, R.id.txt_bank_proof_text, "field 'txtBankProof'", TextView.class);
        target.txtBankStatus = Utils.findRequiredViewAsType(source, R.id.txt_bank_status, "field 'txtBankStatus'", TextView.class);

        // The verified-summary views are bound even though onCreateView shows them only for bank
        // status "1".
        target.llBankVerified = Utils.findRequiredViewAsType(source, R.id.ll_bank_verified, "field 'llBankVerified'", LinearLayout.class);
        target.txtVerifiedBankName = Utils.findRequiredViewAsType(source, R.id.txt_verified_bank_name, "field 'txtVerifiedBankName'", TextView.class);
        target.txtVerifiedBankAc = Utils.findRequiredViewAsType(source, R.id.txt_verified_bank_ac, "field 'txtVerifiedBankAc'", TextView.class);
        target.txtVerifiedBankAcHolder = Utils.findRequiredViewAsType(source, R.id.txt_verified_bank_ac_holder, "field 'txtVerifiedBankAcHolder'", TextView.class);
    }

    @Override
    public void unbind() {
        BankVerificationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, releasing the fragment's hold on
        // the view tree.
        target.llAfterPanVerify = null;
        target.llBeforePanVerify = null;
        target.llHeader = null;
        target.editBankName = null;
        target.editAccountHolder = null;
        target.editIFSC = null;
        target.editAccountNumber = null;
        target.editRetypeAccountNumber = null;
        target.cardSelectedImage = null;
        target.cardBank = null;
        target.btnUploadImage = null;
        target.btnUpload = null;

        target.imgCheqe = null;
        target.txtBankProof = null;
        target.txtBankStatus = null;

        target.llBankVerified = null;
        target.txtVerifiedBankName = null;
        target.txtVerifiedBankAc = null;
        target.txtVerifiedBankAcHolder = null;

        // Listeners are detached last through the retained views, since the fragment's own
        // references are already null.
        viewUploadImage.setOnClickListener(null);
        viewUploadImage = null;
        viewVerification.setOnClickListener(null);
        viewVerification = null;
    }
}
