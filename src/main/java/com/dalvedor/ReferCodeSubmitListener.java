/*
 * Submit handler for the refer code dialog. A blank entry only sets an error on the input layout.
 * Otherwise it shows progress and sends the code with the user id, and UpdateReferCodeCallback
 * handles the reply, reaching the dialog and the activity through this listener's fields.
 */
package com.dalvedor;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvedor.model.vo.UserData;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;

class ReferCodeSubmitListener implements View.OnClickListener {
    final LoginResponseCallback responseCallback;
    final EditText referCodeInput;
    final TextInputLayout referCodeLayout;
    final UserData userData;
    final AlertDialog dialog;

    ReferCodeSubmitListener(LoginResponseCallback responseCallback, EditText referCodeInput, TextInputLayout referCodeLayout, UserData userData, AlertDialog dialog) {
        this.responseCallback = responseCallback;
        this.referCodeInput = referCodeInput;
        this.referCodeLayout = referCodeLayout;
        this.userData = userData;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String referCode = referCodeInput.getText().toString().trim();
        // Input is trimmed first, so an entry of only spaces gives the error and the dialog stays
        // open.
        if (referCode.isEmpty())
            referCodeLayout.setError(responseCallback.activity.getString(R.string.please_enter_refer_code));
        else {
            responseCallback.activity.showProgress();
            ApiClient.getRetrofit().create(ApiInterface.class).updateReferCode(responseCallback.activity.prefs.getApiVersion(),
                    userData.getUserId(), referCode).enqueue(new UpdateReferCodeCallback(this));
        }
    }
}
