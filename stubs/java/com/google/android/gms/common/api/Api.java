// Stand-in for Google Play services' Api (play-services-base): one API a GoogleApiClient may be
// built with; O is the type of the options it takes.
package com.google.android.gms.common.api;

public final class Api<O> {

    public Api() {
    }
}
