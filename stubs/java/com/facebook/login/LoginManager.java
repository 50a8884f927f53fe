// Stand-in for the Facebook SDK's LoginManager (facebook-login): logging out forgets the current
// access token.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginManager {

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    private LoginManager() {
    }

    public void logOut() {
        // The SDK's logOut also clears the current Profile.
        AccessToken.setCurrentAccessToken(null);
    }
}
