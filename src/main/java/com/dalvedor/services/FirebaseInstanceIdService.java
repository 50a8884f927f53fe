/*
 * Keeps the server's copy of this device's Firebase messaging token current. On each token refresh
 * it stores the new token in preferences under FIREBASE_ID, then posts it with the stored API
 * version and user id. If the server answers with a status other than 1, its message is shown as a
 * toast.
 */
package com.dalvedor.services;

import android.util.Log;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.dalvedor.model.StatusModel;
import com.dalvedor.utils.ApiClient;
import com.dalvedor.utils.ApiInterface;

import app.state.AppPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirebaseInstanceIdService extends com.google.firebase.iid.FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        //Displaying token on logcat
        Log.e("Token", "Refreshed token: " + refreshedToken);

        // The token is stored before the request, so the local copy is kept even when the upload
        // fails.
        AppPreferences.getInstance(getApplicationContext()).putUserString("FIREBASE_ID", refreshedToken);

        ApiInterface apiService = ApiClient.getRetrofit().create(ApiInterface.class);
        // Sends the refreshed token along with the API version and the stored user id; enqueue
        // runs the request off the calling thread.
        Call<StatusModel> call = apiService.updateFcmId(AppPreferences.getInstance(getApplicationContext()).getApiVersion(),
                AppPreferences.getInstance(getApplicationContext()).getUserId(),
                refreshedToken);
        call.enqueue(new Callback<StatusModel>() {
            @Override
            public void onResponse(Call<StatusModel> call, Response<StatusModel> response) {
                try {
                    // Retrofit delivers this callback on the main thread, which lets the Toast run
                    // here. A null body, as on an HTTP error response, throws and is only printed.
                    if (response.body().getStatusId() != 1) {
                        Toast.makeText(getApplicationContext(), response.body().getStatusMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<StatusModel> call, Throwable t) {
                // Network and conversion failures end here: nothing is retried and the user is
                // told nothing.
                call.cancel();
            }
        });
    }
}
