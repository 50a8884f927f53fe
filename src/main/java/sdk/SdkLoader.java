/*
 * Provides the startup hook for SDKs that must come up before the Facebook SDK. initialize() reads
 * nothing from the application and has no effect, so it can be called any number of times, in any
 * order.
 */
package sdk;

import android.app.Application;

/**
 * Starts the third-party SDKs that must be up before the Facebook SDK. On a build with Google's
 * service configuration this is where Firebase would be initialised (FirebaseApp.initializeApp);
 * this build has no Firebase options (no google-services values), and the Firebase classes it
 * uses are plain stand-ins that need no initialisation, so there is nothing to start.
 */
public class SdkLoader {

    public static void initialize(Application application) {
        // Nothing to initialise without Firebase options: see the class comment.
    }
}
