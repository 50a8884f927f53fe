/*
 * Auth call that reauthenticates the current user with any credential plus an optional string.
 * Both are converted once through z3.k_2.a, then x(false) is applied, and the result is wrapped in
 * an s_2 request. Legacy mode sends request.w() to signInWithCredential; otherwise the whole
 * request goes to reauthenticateWithPhoneCredential. On response, it succeeds only when the
 * returned user matches the current one.
 */
package auth.api.internal;

import com.google.android.gms.common.api.Status;

import s2.s_2;

import z3.m_2;

final class ReauthenticateWithCredentialCall extends BaseAuthCall<x3.b_2, z3.c_2> {
    private final s_2 request;

    public ReauthenticateWithCredentialCall(com.google.firebase.auth.a_2 credential, String str) {
        super(2);
        c2.f_2.k(credential, "credential cannot be null");
        // str is passed straight to z3.k_2.a with no check of its own here.
        this.request = new s_2(z3.k_2.a(credential, str).x(false));
    }

    @Override
    public final com.google.android.gms.common.api.internal.p_2<AuthClient, x3.b_2> buildTaskApiCall() {
        return com.google.android.gms.common.api.internal.p_2.<AuthClient, x3.b_2>a().c(false)
                .d(this.useLegacyApi ? null : new a2.d_2[]{s2.t0_2.b})
                .b((client, taskSource) -> {
            taskCallback = new TaskCallback<>(this, taskSource);
            boolean useLegacyApi = this.useLegacyApi;
            FirebaseAuthService service = client.getService();
            // Legacy mode goes through the deprecated service call
            if (useLegacyApi) {
                // The deprecated method takes the w() form of the request, not the s_2 wrapper.
                service.signInWithCredential(request.w(), callbacks);
                return;
            }
            service.reauthenticateWithPhoneCredential(request, callbacks);
        }).a();
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithCredentialWithData";
    }

    @Override
    public final void handleResponse() {
        // Rebuilds the user from the response so it can be compared with the current user before
        // anything is published.
        z3.s_2 updatedUser = FirebaseAuthClient.createUser(app, response);
        // The response has to belong to the current user
        if (user.F().equalsIgnoreCase(updatedUser.F())) {
            listener.c(token, updatedUser);
            setResult(new m_2(updatedUser));
        } else {
            // Fails with status 17024 and leaves the listener untouched when the users differ.
            setFailure(new Status(17024));
        }
    }
}
