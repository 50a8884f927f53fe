// Stand-in for the Facebook SDK's FacebookSdk (facebook-core): keeps the application Context the
// app initialises it with.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** The Context given to sdkInitialize, or null before it. */
    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }
}
