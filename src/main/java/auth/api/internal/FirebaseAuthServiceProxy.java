/*
 * Sending side of FirebaseAuthService over a binder. Each of the 18 methods follows the same
 * steps: take the Parcel returned by b(), write string arguments with writeString and parcelable
 * ones through a0_2.c, write the callbacks object last with a0_2.b, then pass the parcel to e with
 * a transaction code that belongs to that method only. Deprecated methods use codes below 30 and
 * request-object methods use codes from 101 up. Results never come back from these methods; they
 * reach the callbacks object passed in.
 */
package auth.api.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import s2.a0_2;
import s2.o_2;
import s2.q_2;
import s2.s_2;
import s2.u_2;
import s2.w_2;
import s2.y_2;

public final class FirebaseAuthServiceProxy extends s2.a_2 implements FirebaseAuthService {
    FirebaseAuthServiceProxy(IBinder iBinder) {
        // Same interface descriptor string that the callback stub's counterpart uses for the
        // service side.
        super(iBinder, "com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    @Override
    public final void reauthenticateWithEmailCredential(String str, s2.r0_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException {
        // The remote side reads arguments back by position, so the write sequence here (string,
        // request, callbacks) must not be reordered.
        Parcel parcel = b();
        parcel.writeString(str);
        a0_2.c(parcel, request);
        // The callbacks object is written last in every method of this class, after all request
        // fields.
        a0_2.b(parcel, firebaseAuthCallbacks);
        // 12 is the fixed transaction code for this method. Changing it, or reusing a code held by
        // another method, would route the call to the wrong handler on the service side.
        e(12, parcel);
    }

    @Override
    public final void linkWithPhoneCredentialAndId(String str, com.google.firebase.auth.h_2 credential, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException {
        Parcel parcel = b();
        parcel.writeString(str);
        // The string goes in before the credential, which matches how LinkPhoneCredentialCall
        // passes user.Q() and then the credential.
        a0_2.c(parcel, credential);
        a0_2.b(parcel, firebaseAuthCallbacks);
        e(24, parcel);
    }

    @Override
    public final void fetchSignInMethods(s2.h_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException {
        Parcel parcel = b();
        a0_2.c(parcel, request);
        a0_2.b(parcel, firebaseAuthCallbacks);
        // Request-object methods like this one write a single parcelable before the callbacks.
        e(117, parcel);
    }

    @Override
    public final void signInWithPhoneCredential(com.google.firebase.auth.h_2 credential, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException {
        Parcel parcel = b();
        a0_2.c(parcel, credential);
        a0_2.b(parcel, firebaseAuthCallbacks);
        e(23, parcel);
    }

    @Override
    public final void getAccountInfo(String str, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException {
        Parcel parcel = b();
        parcel.writeString(str);
        a0_2.b(parcel, firebaseAuthCallbacks);
        // Code 1 is the lowest code in this class and belongs to a deprecated, string-only method.
        e(1, parcel);
    }

    @Override
    public final void sendVerificationCode(s2.l_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException {
        Parcel parcel = b();
        a0_2.c(parcel, request);
        a0_2.b(parcel, firebaseAuthCallbacks);
        e(111, parcel);
    }

    @Override
    public final void setAccountInfo(String str, String str2, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException {
        Parcel parcel = b();
        parcel.writeString(str);
        // Both strings are written in argument order. Swapping them would change which value the
        // service takes for each.
        parcel.writeString(str2);
        a0_2.b(parcel, firebaseAuthCallbacks);
        e(8, parcel);
    }

    @Override
    public final void signInWithCredential(s2.r0_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException {
        Parcel parcel = b();
        a0_2.c(parcel, request);
        a0_2.b(parcel, firebaseAuthCallbacks);
        // Legacy path of ReauthenticateWithCredentialCall, which sends request.w() here.
        e(3, parcel);
    }

    @Override
    public final void reauthenticateWithCredential(s2.j_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException {
        Parcel parcel = b();
        a0_2.c(parcel, request);
        a0_2.b(parcel, firebaseAuthCallbacks);
        e(101, parcel);
    }

    @Override
    public final void reauthenticateWithEmailLink(w_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException {
        Parcel parcel = b();
        a0_2.c(parcel, request);
        a0_2.b(parcel, firebaseAuthCallbacks);
        // Code 129 is reached by both email-link call classes when they are not in legacy mode.
        e(129, parcel);
    }

    @Override
    public final void signInWithEmailLink(o_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException {
        Parcel parcel = b();
        a0_2.c(parcel, request);
        a0_2.b(parcel, firebaseAuthCallbacks);
        e(112, parcel);
    }

    @Override
    public final void sendPasswordResetEmail(String str, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException {
        Parcel parcel = b();
        parcel.writeString(str);
        a0_2.b(parcel, firebaseAuthCallbacks);
        e(17, parcel);
    }

    @Override
    public final void linkWithEmailCredential(com.google.firebase.auth.b_2 credential, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException {
        Parcel parcel = b();
        a0_2.c(parcel, credential);
        a0_2.b(parcel, firebaseAuthCallbacks);
        // Legacy path of both email call classes, which send the w() form of their w_2 request
        // here.
        e(29, parcel);
    }

    @Override
    public final void updateEmailAndPassword(String str, String str2, String str3, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException {
        Parcel parcel = b();
        parcel.writeString(str);
        parcel.writeString(str2);
        // Three strings precede the callbacks; their positions alone tell the service which is
        // which.
        parcel.writeString(str3);
        a0_2.b(parcel, firebaseAuthCallbacks);
        e(11, parcel);
    }

    @Override
    public final void verifyAssertion(u_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException {
        Parcel parcel = b();
        a0_2.c(parcel, request);
        a0_2.b(parcel, firebaseAuthCallbacks);
        e(108, parcel);
    }

    @Override
    public final void signInWithPhoneNumber(y_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException {
        Parcel parcel = b();
        a0_2.c(parcel, request);
        a0_2.b(parcel, firebaseAuthCallbacks);
        e(123, parcel);
    }

    @Override
    public final void verifyPhoneCredential(q_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException {
        Parcel parcel = b();
        a0_2.c(parcel, request);
        a0_2.b(parcel, firebaseAuthCallbacks);
        // Code 124 carries the q_2 request that LinkPhoneCredentialCall builds from user.Q() and
        // the phone credential.
        e(124, parcel);
    }

    @Override
    public final void reauthenticateWithPhoneCredential(s_2 request, FirebaseAuthCallbacks firebaseAuthCallbacks) throws RemoteException {
        Parcel parcel = b();
        a0_2.c(parcel, request);
        a0_2.b(parcel, firebaseAuthCallbacks);
        // Code 103 carries the s_2 request built by ReauthenticateWithCredentialCall.
        e(103, parcel);
    }
}
