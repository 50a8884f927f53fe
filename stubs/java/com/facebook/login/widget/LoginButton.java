// Stand-in for the Facebook SDK's LoginButton (facebook-login): a Button. No Facebook login service
// is here, so a click ends the login at once in the registered callback's onError, unless a test's
// own call (answerLoggedInWith) has said how the next login succeeds.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LoginButton extends Button {

    /** The access token the next login succeeds with (set by a test), or null. */
    private static String nextAccessToken;

    private FacebookCallback<LoginResult> callback;
    private List<String> readPermissions = Collections.emptyList();

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getText().length() == 0) {
            setText("Continue with Facebook");
        }
        // An app that later calls setOnClickListener replaces this listener, and then no login
        // runs. The SDK's button keeps its own handler and calls the app's listener as well.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = takeNextAccessToken();
                if (callback != null && token != null) {
                    AccessToken.setCurrentAccessToken(new AccessToken(token));
                    callback.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken()));
                } else if (callback != null) {
                    callback.onError(new FacebookException("No Facebook login service is available here"));
                }
            }
        });
    }

    /** Test hook: the next click logs in to Facebook with this access token. */
    public static synchronized void answerLoggedInWith(String accessToken) {
        nextAccessToken = accessToken;
    }

    private static synchronized String takeNextAccessToken() {
        String token = nextAccessToken;
        nextAccessToken = null;
        return token;
    }

    public void setReadPermissions(String... permissions) {
        readPermissions = Collections.unmodifiableList(Arrays.asList(permissions));
    }

    /** The permissions a login would ask for. */
    public List<String> getReadPermissions() {
        return readPermissions;
    }

    /**
     * The CallbackManager is ignored. The SDK's button registers the callback with it so that
     * results arrive through onActivityResult.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }
}
