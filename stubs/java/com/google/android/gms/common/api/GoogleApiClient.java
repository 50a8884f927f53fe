// Stand-in for Google Play services' GoogleApiClient (play-services-base). There is no Google Play
// services here, so connecting always fails with SERVICE_MISSING, reported to the auto-manage
// listener on the main looper, and the client never counts as connected.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private final OnConnectionFailedListener failedListener;

    private GoogleApiClient(Builder builder) {
        this.context = builder.context;
        this.failedListener = builder.failedListener;
    }

    /** The Context the client was built with (the sign-in stand-ins build their intents from it). */
    public Context getContext() {
        return context;
    }

    /** Tries to reach Google Play services, which is missing here: the listener hears so. */
    public void connect() {
        if (failedListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
                }
            });
        }
    }

    public boolean isConnected() {
        return false;
    }

    public static final class Builder {
        private final Context context;
        private OnConnectionFailedListener failedListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Only the listener is kept: the activity is ignored and nothing connects on its own. Play
         * services' auto-manage connects when the activity starts and disconnects when it stops.
         */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            this.failedListener = listener;
            return this;
        }

        public Builder addApi(Api<?> api) {
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        /**
         * Builds even when addApi was never called; Play services' builder throws in that case.
         */
        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
