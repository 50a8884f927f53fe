/*
 * Provides the hook that runs right after the Facebook SDK starts. register() ignores the
 * application it is given and does nothing, so where and how often it is called makes no
 * difference.
 */
package startup;

import android.app.Application;

/**
 * Registers the app with the services that track app starts, right after the Facebook SDK is
 * initialised. On a build with the real Facebook SDK this is where app-event logging would be
 * activated; here the Facebook and Firebase classes are plain stand-ins with no event logging and
 * no Firebase options exist, so there is nothing to register.
 */
public class StartupRegistry {

    public static void register(Application application) {
        // Nothing to register with the stand-in SDKs: see the class comment.
    }
}
