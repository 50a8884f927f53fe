/*
 * Collects bank account details plus a cheque image and submits them for verification, driven by a
 * VerificationModel read from the fragment arguments in onCreate. onCreateView picks what to show
 * from the verify statuses of phone, email, PAN card and bank account, and it prefills or locks
 * the form. The image path runs from the upload button through a permission check to the crop
 * activity, whose result lands in onActivityResult and is kept in selectedImageUri. The verify
 * button then compresses that image, wraps it as a multipart part and hands it to
 * uploadBankAccount, which validates the text fields and posts everything through Retrofit.
 */
package com.dalvedor.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvedor.BaseActivity;
import com.dalvedor.R;
import com.dalvedor.model.StatusModel;
import com.dalvedor.model.VerificationModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;
import com.dalvedor.utils.AppUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.state.ImageCompressor;
import app.state.UriUtils;

import com.squareup.picasso.Picasso;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles bank account verification flow.
 */
public class BankVerificationFragment extends Fragment {

    @BindView(R.id.ll_after_pan_verify)
    LinearLayout llAfterPanVerify;
    @BindView(R.id.ll_before_pan_verify)
    LinearLayout llBeforePanVerify;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.edt_bank_name)
    EditText editBankName;
    @BindView(R.id.edt_account_holder)
    EditText editAccountHolder;
    @BindView(R.id.edt_ifsc_code)
    EditText editIFSC;
    @BindView(R.id.edt_account_number)
    EditText editAccountNumber;
    @BindView(R.id.edt_retype_account_number)
    EditText editRetypeAccountNumber;
    @BindView(R.id.card_bank_image)
    CardView cardSelectedImage;
    @BindView(R.id.card_bank)
    CardView cardBank;
    @BindView(R.id.card_bank_upload_image)
    CardView btnUploadImage;
    @BindView(R.id.btn_bank_verification)
    CardView btnUpload;
    @BindView(R.id.img_cheqe)
    ImageView imgCheqe;
    @BindView(R.id.txt_bank_proof_text)
    TextView txtBankProof;
    @BindView(R.id.txt_bank_status)
    TextView txtBankStatus;
    @BindView(R.id.ll_bank_verified)
    LinearLayout llBankVerified;
    @BindView(R.id.txt_verified_bank_name)
    TextView txtVerifiedBankName;
    @BindView(R.id.txt_verified_bank_ac)
    TextView txtVerifiedBankAc;
    @BindView(R.id.txt_verified_bank_ac_holder)
    TextView txtVerifiedBankAcHolder;
    /**
     * Set only when the crop activity returns RESULT_OK; while it is null, the verify button shows
     * the upload_bank_image toast and sends nothing.
     */
    private Uri selectedImageUri;
    /**
     * Filled in onCreate and read by onCreateView, which dereferences it and its nested status
     * objects without null checks.
     */
    private VerificationModel verificationModel;
    /**
     * Passed to requestPermissions in onViewClicked; its value 1 must match the case handled in
     * onRequestPermissionsResult.
     */
    int permissionRequestCode = 1;
    /**
     * Checked through AppUtils.hasPermissions before cropping, and requested as one set when that
     * check fails.
     */
    String[] requiredPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Validates the text fields in this order: account number, its retype, their match, IFSC, bank
     * name, holder name. It stops at the first failure with a toast, so no request is sent. Each
     * value is trimmed first, and the match test ignores case, so "ab12 " and "AB12" count as
     * equal.
     */
    private void uploadBankAccount(MultipartBody.Part image) {
        String accountNumber = editAccountNumber.getText().toString().trim();
        if (accountNumber.isEmpty()) {
            Toast.makeText(getContext(),
                    getContext().getString(R.string.enter_account_number), Toast.LENGTH_SHORT).show();
            return;
        }
        String accountNumberCheck = editRetypeAccountNumber.getText().toString().trim();
        // An empty retype field reuses the enter_account_number message rather than a separate
        // one.
        if (accountNumberCheck.isEmpty()) {
            Toast.makeText(getContext(),
                    getContext().getString(R.string.enter_account_number), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!accountNumber.equalsIgnoreCase(accountNumberCheck)) {
            Toast.makeText(getContext(),
                    getContext().getString(R.string.enter_same_account_number), Toast.LENGTH_SHORT).show();
            return;
        }
        String ifscCode = editIFSC.getText().toString().trim();
        if (ifscCode.isEmpty()) {
            Toast.makeText(getContext(),
                    getContext().getString(R.string.enter_ifsc_code), Toast.LENGTH_SHORT).show();
            return;
        }
        String bankName = editBankName.getText().toString().trim();
        if (bankName.isEmpty()) {
            Toast.makeText(getContext(),
                    getContext().getString(R.string.enter_bank_name), Toast.LENGTH_SHORT).show();
            return;
        }
        String accountHolder = editAccountHolder.getText().toString().trim();
        if (accountHolder.isEmpty()) {
            Toast.makeText(getContext(),
                    getContext().getString(R.string.enter_account_holder_name), Toast.LENGTH_SHORT).show();
            return;
        }

        ((BaseActivity) getActivity()).showProgress();
        // Progress is shown only once all fields pass; both onResponse and onFailure dismiss it.
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        // Each text field is sent as its own text/plain part next to the image part; API version
        // and user id come from the activity's prefs.
        Call<StatusModel> call = apiInterface.verifyBankAccount(
                ((BaseActivity) getActivity()).prefs.getApiVersion(),
                image,
                ((BaseActivity) getActivity()).prefs.getUserId(),
                RequestBody.create(MediaType.parse("text/plain"), accountNumber),
                RequestBody.create(MediaType.parse("text/plain"), ifscCode),
                RequestBody.create(MediaType.parse("text/plain"), bankName),
                RequestBody.create(MediaType.parse("text/plain"), accountHolder));

        // enqueue returns at once; the outcome arrives in one of the two callbacks below.
        call.enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                // Progress is dismissed before the body is read, so it still closes when reading
                // the body throws and the catch only prints the trace.
                try {
                    ((BaseActivity) getActivity()).dismissProgress();
                    // Status id 1 puts the form into the same locked under-review state that
                    // onCreateView sets for bank status "2": the header is hidden, the status text
                    // is shown, and the inputs and both buttons are disabled and greyed. Any other
                    // id only shows the server message.
                    if (response.body().getStatusId() == 1) {
                        cardBank.setVisibility(View.VISIBLE);
                        llHeader.setVisibility(View.GONE);
                        txtBankStatus.setVisibility(View.VISIBLE);
                        txtBankStatus.setText(getContext().getString(R.string.bank_under_review));
                        btnUpload.setBackgroundColor(getResources().getColor(R.color.deactivate_button_color));
                        btnUploadImage.setBackgroundColor(getResources().getColor(R.color.deactivate_button_color));
                        btnUploadImage.setEnabled(false);

                        editAccountNumber.setEnabled(false);
                        editRetypeAccountNumber.setEnabled(false);
                        editIFSC.setEnabled(false);
                        editBankName.setEnabled(false);
                        editAccountHolder.setEnabled(false);
                        btnUpload.setEnabled(false);
                        Toast.makeText(getContext(), response.body().getStatusMsg(),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), response.body().getStatusMsg(),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                // A transport failure cancels the call and hides progress; no message is shown and
                // the form stays editable.
                call.cancel();
                ((BaseActivity) getActivity()).dismissProgress();
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1, the value of permissionRequestCode, is handled; an empty
        // grantResults array leaves the screen unchanged.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0) {
                    boolean permission = AppUtils.allPermissionsGranted(grantResults);
                    // When permission is granted, the crop activity is started against this
                    // fragment so its result comes back to onActivityResult here; otherwise a
                    // permission_denied toast is shown.
                    if (permission)
                        CropImage.activity().start(getContext(), this);
                    else Toast.makeText(getActivity(), getContext().getString(R.string.permission_denied),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handle result of the crop image activity
        if (requestCode == 203) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            // On RESULT_OK the cropped Uri is previewed in imgCheqe and kept for
            // onVerificationClick; any other result code leaves an earlier selection in place.
            if (resultCode == Activity.RESULT_OK) {
                cardSelectedImage.setVisibility(View.VISIBLE);
                Picasso.with(getActivity()).load(
                        result.getUri()).into(imgCheqe);
                selectedImageUri = result.getUri();
            } else if (resultCode == 204) {
                result.getError();
            }
        }
    }


    @OnClick
    public void onViewClicked(View view) {
        // Bound to card_bank_upload_image. With permissions in place the crop activity starts
        // directly; otherwise it starts later from onRequestPermissionsResult once the request is
        // granted.
        if (!AppUtils.hasPermissions(getActivity(), requiredPermissions))
            requestPermissions(requiredPermissions, permissionRequestCode);
        else
            CropImage.activity().start(getContext(), this);

    }

    @OnClick
    public void onVerificationClick(View view) {
        // Bound to btn_bank_verification. The image is resolved to a file and compressed before
        // any text field is checked, so an incomplete form still goes through compression.
        if (selectedImageUri != null) {
            File compressedFile = ImageCompressor.compressImage(UriUtils.getFileFromUri(getContext(), selectedImageUri));
            // A null result from compression stops the flow with image_not_found.
            if (compressedFile != null) {
                RequestBody propertyImage = RequestBody.create(MediaType.parse("image/*"),
                        compressedFile);
                MultipartBody.Part image = MultipartBody.Part.createFormData("image", compressedFile.getName(), propertyImage);
                uploadBankAccount(image);
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.image_not_found), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.upload_bank_image), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model must be supplied under the "KYC_MODEL" key in the arguments before the
        // fragment is created.
        verificationModel = getArguments().getParcelable("KYC_MODEL");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bank_verification, container, false);
        ButterKnife.bind(this, view);
        // The bank form opens only after phone, email and PAN card all report status "1"; if any
        // does not, the else branch below shows the card with llAfterPanVerify.
        if (verificationModel.getPhoneNumber().getVerifyStatus().equalsIgnoreCase("1") &&
                verificationModel.getEmail().getVerifyStatus().equalsIgnoreCase("1") &&
                verificationModel.getPanCard().getVerifyStatus().equalsIgnoreCase("1")
        ) {
            // Bank status "1" shows the read-only summary of the stored account instead of the
            // form.
            if (verificationModel.getBankAccount().getVerifyStatus().equalsIgnoreCase("1")) {
                llBankVerified.setVisibility(View.VISIBLE);
                txtVerifiedBankAcHolder.setText(verificationModel.getBankAccount().getAccountHolderName());
                txtVerifiedBankName.setText(verificationModel.getBankAccount().getBankName());
                txtVerifiedBankAc.setText(verificationModel.getBankAccount().getAccountNumber());
            } else {
                cardBank.setVisibility(View.VISIBLE);
                llBeforePanVerify.setVisibility(View.VISIBLE);
                // The bank_proof_text resource is rendered as HTML.
                String amt = getResources().getString(R.string.bank_proof_text);
                txtBankProof.setText(Html.fromHtml(amt));
                // Status "2" locks the form as under review, matching the state uploadBankAccount
                // sets after a successful submit.
                if (verificationModel.getBankAccount().getVerifyStatus().equalsIgnoreCase("2")) {
                    llHeader.setVisibility(View.GONE);
                    txtBankStatus.setVisibility(View.VISIBLE);
                    txtBankStatus.setText(R.string.bank_under_review);
                    btnUpload.setBackgroundColor(getResources().getColor(R.color.deactivate_button_color));
                    btnUploadImage.setBackgroundColor(getResources().getColor(R.color.deactivate_button_color));
                    btnUploadImage.setEnabled(false);

                    editAccountNumber.setEnabled(false);
                    editRetypeAccountNumber.setEnabled(false);
                    editIFSC.setEnabled(false);
                    editBankName.setEnabled(false);
                    editAccountHolder.setEnabled(false);
                    btnUpload.setEnabled(false);
                } else if (verificationModel.getBankAccount().getVerifyStatus().equalsIgnoreCase("3")) {
                    if (verificationModel.getBankAccount().getRejectReason() != null
                            && !verificationModel.getBankAccount().getRejectReason().isEmpty()) {
                        txtBankStatus.setVisibility(View.VISIBLE);
                        txtBankStatus.setBackgroundResource(R.color.red);
                        txtBankStatus.setText(verificationModel.getBankAccount().getRejectReason());
                    } else {
                        txtBankStatus.setVisibility(View.GONE);
                        txtBankStatus.setText("");
                    }
                } else {
                    // Any other bank status returns here, so the form is shown empty; only
                    // statuses "2" and "3" reach the prefill below.
                    return view;
                }
                // Both account number fields get the same stored value, so a resubmission passes
                // the match check unless the user edits one of them.
                editAccountNumber.setText(verificationModel.getBankAccount().getAccountNumber());
                editRetypeAccountNumber.setText(verificationModel.getBankAccount().getAccountNumber());
                editIFSC.setText(verificationModel.getBankAccount().getIfsc());
                editBankName.setText(verificationModel.getBankAccount().getBankName());
                editAccountHolder.setText(verificationModel.getBankAccount().getAccountHolderName());
            }
        } else {
            cardBank.setVisibility(View.VISIBLE);
            llAfterPanVerify.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
