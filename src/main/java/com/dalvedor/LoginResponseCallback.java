/*
 * Handles the server reply to socialLogin. On status 1 it either completes the login through
 * onLoginSuccess or, for a newly registered social account, first shows a dialog asking for a
 * refer code. The dialog's submit and close buttons hand off to ReferCodeSubmitListener and
 * ReferCodeSkipListener, and both paths end in onLoginSuccess. Any other status shows the server's
 * message. The activity and loginType are kept as fields so those listeners can reach them through
 * this callback.
 */
package com.dalvedor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import app.state.EmptyTextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.dalvedor.model.LoginModel;
import com.dalvedor.model.vo.UserData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginResponseCallback implements Callback<LoginModel> {
    final LoginRegisterActivity activity;
    final String loginType;

    LoginResponseCallback(LoginRegisterActivity activity, String loginType) {
        this.activity = activity;
        this.loginType = loginType;
    }

    @Override
    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
        try {
            // Dismisses the progress that socialLogin showed before any branch runs; a null body
            // throws and is caught and printed below.
            activity.dismissProgress();
            if (response.body().getStatusId() == 1) {
                final UserData userData = response.body().getUserData();

                // Newly registered social users are asked for a refer code first
                if (response.body().getIsSocialRegistered() == 1) {
                    LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View dialogView = li.inflate(R.layout.dialog_refer_code, null);

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    alertDialogBuilder.setView(dialogView);
                    // Not cancellable, so the dialog closes only through submit or the close icon;
                    // both continue the login.
                    alertDialogBuilder.setCancelable(false);
                    final AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    final EditText editReferCode = dialogView.findViewById(R.id.edit_refer_code);
                    final TextInputLayout til_refer_code = dialogView.findViewById(R.id.til_refer_code);
                    ImageView img_close = dialogView.findViewById(R.id.img_close);
                    CardView card_ok = dialogView.findViewById(R.id.card_ok);

                    // Typing clears the error that ReferCodeSubmitListener sets for an empty code.
                    editReferCode.addTextChangedListener(new EmptyTextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            til_refer_code.setError(null);
                        }
                    });

                    card_ok.setOnClickListener(new ReferCodeSubmitListener(this, editReferCode, til_refer_code, userData, alertDialog));
                    img_close.setOnClickListener(new ReferCodeSkipListener(this, alertDialog, userData));
                    alertDialog.show();
                } else{
                    activity.onLoginSuccess(userData, loginType);
                }
            } else{
                Toast.makeText(activity, response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<LoginModel> call, Throwable t) {
        call.cancel();
        activity.dismissProgress();
    }
}
