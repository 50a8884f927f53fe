package com.dalvedor.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dalvedor.R;

import app.state.AppPreferences;

/**
 * Shared helpers for fragments. Every helper needs an attached activity.
 */
public class BaseFragment extends Fragment {
    /**
     * Set in onCreate and null before it. Subclasses read it in later callbacks.
     */
    public AppPreferences preferences;

    public void hideKeyboard() {
        // Does nothing when no view has focus.
        View view = getActivity().getWindow().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * With toast set to true, the no-connection message is also shown whenever the result is
     * false.
     */
    public boolean isNetworkAvailable(boolean toast) {
        ConnectivityManager cm = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        boolean isConnected = false;
        if (networkInfo != null && networkInfo.isConnected()) {
            // From API 23 on, an active connection is not enough. The result is true only if some
            // network is validated, and false otherwise.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                Network[] networks = cm.getAllNetworks();
                int size = networks.length;
                for (int index = 0; index < size; ++index) {
                    NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getAllNetworks()[index]);
                    // a validated network counts as connected without showing the toast
                    if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                        return true;
                    }
                }
            } else {
                isConnected = true;
            }
        }
        if (!isConnected && toast)
            Toast.makeText(getContext(), getContext().getString(R.string.no_connection), Toast.LENGTH_LONG).show();
        return isConnected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = AppPreferences.getInstance(getContext());
    }
}
