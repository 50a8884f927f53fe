// Stand-in for Google Play services' ConnectionResult (play-services-base): why a client did not
// connect.
package com.google.android.gms.common;

public final class ConnectionResult {

    /** Google Play services is not on this device. */
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
