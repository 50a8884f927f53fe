/*
 * Close-icon handler for the refer code dialog: it dismisses the dialog and completes the login
 * with the user data from the first reply, without a refer code.
 */
package com.dalvedor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalvedor.model.vo.UserData;

class ReferCodeSkipListener implements View.OnClickListener {
    final LoginResponseCallback responseCallback;
    final AlertDialog dialog;
    final UserData userData;

    ReferCodeSkipListener(LoginResponseCallback responseCallback, AlertDialog dialog, UserData userData) {
        this.responseCallback = responseCallback;
        this.dialog = dialog;
        this.userData = userData;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        responseCallback.activity.onLoginSuccess(userData, responseCallback.loginType);
    }
}
