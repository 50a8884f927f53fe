// Stand-in for the Facebook SDK's CallbackManager (facebook-core). The stand-in LoginButton starts
// no Facebook activity, so no activity result ever belongs to it.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /** Returns whether the result was a Facebook one and was handled. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
