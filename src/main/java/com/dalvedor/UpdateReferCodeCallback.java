/*
 * Handles the reply to the refer code update. Status 1 closes the dialog and completes the login
 * with the user data from this reply, not from the first login. Other statuses show the server's
 * message and leave the dialog open for another try. A network failure closes the dialog without
 * completing the login.
 */
package com.dalvedor;

import android.widget.Toast;

import com.dalvedor.model.LoginModel;
import com.dalvedor.model.vo.UserData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpdateReferCodeCallback implements Callback<LoginModel> {
    final ReferCodeSubmitListener submitListener;

    UpdateReferCodeCallback(ReferCodeSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
        try {
            submitListener.responseCallback.activity.dismissProgress();
            if (response.body().getStatusId() == 1) {
                submitListener.dialog.dismiss();
                UserData userData = response.body().getUserData();
                submitListener.responseCallback.activity.onLoginSuccess(userData, submitListener.responseCallback.loginType);
            } else
                Toast.makeText(submitListener.responseCallback.activity, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<LoginModel> call, Throwable t) {
        call.cancel();
        submitListener.responseCallback.activity.dismissProgress();
        submitListener.dialog.dismiss();
    }
}
