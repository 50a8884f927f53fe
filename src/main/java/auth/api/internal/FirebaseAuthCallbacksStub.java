/*
 * Receiving end of FirebaseAuthCallbacks. The base class is given the callback interface
 * descriptor, and b turns each incoming transaction into one call on the abstract callback
 * methods, which subclasses implement. Every code from 1 to 14 maps to exactly one method, and any
 * other code is reported as unhandled. Arguments are read from the incoming parcel in the exact
 * order the sender wrote them.
 */
package auth.api.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import s2.a0_2;

public abstract class FirebaseAuthCallbacksStub extends s2.n_2 implements FirebaseAuthCallbacks {
    public FirebaseAuthCallbacksStub() {
        // Descriptor string for this callback interface, handed to the base class.
        super("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
    }

    @Override
    protected final boolean b(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (i) {
            case 1:
                onSignInResponse(a0_2.a(parcel, s2.h0_2.CREATOR));
                break;
            case 2:
                // Both values come from one parcel, so the read order (response, then result) must
                // mirror the write order. Swapping them would hand each creator the wrong bytes.
                onSignInResult(a0_2.a(parcel, s2.h0_2.CREATOR), a0_2.a(parcel, s2.f0_2.CREATOR));
                break;
            case 3:
                onUserCreated(a0_2.a(parcel, s2.d0_2.CREATOR));
                break;
            case 4:
                onAccountInfoResponse(a0_2.a(parcel, s2.n0_2.CREATOR));
                break;
            case 5:
                onStatus(a0_2.a(parcel, Status.CREATOR));
                break;
            case 6:
                // Codes 6, 7 and 13 carry no arguments, so the parcel is not read for them.
                onEmailSent();
                break;
            case 7:
                onSignedOut();
                break;
            case 8:
                // Codes 8, 9 and 11 carry a plain string read with readString instead of a
                // parcelable.
                onCustomTokenSignIn(parcel.readString());
                break;
            case 9:
                onCodeSent(parcel.readString());
                break;
            case 10:
                onPhoneCredentialResponse(a0_2.a(parcel, com.google.firebase.auth.h_2.CREATOR));
                break;
            case 11:
                onTokenRefreshed(parcel.readString());
                break;
            case 12:
                onCredentialLinked(a0_2.a(parcel, Status.CREATOR), a0_2.a(parcel, com.google.firebase.auth.h_2.CREATOR));
                break;
            case 13:
                onSuccess();
                break;
            case 14:
                onEmailCredentialResponse(a0_2.a(parcel, s2.b0_2.CREATOR));
                break;
            default:
                return false;
        }
        return true;
    }
}
