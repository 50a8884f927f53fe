/*
 * Auth call that reauthenticates the current user with an email credential. The w_2 request is
 * built once, in the constructor, from the credential alone. On response, the call succeeds only
 * if the returned user matches the current one; otherwise it fails with status 17024.
 */
package auth.api.internal;

import com.google.android.gms.common.api.Status;

import s2.w_2;

import z3.m_2;
import z3.s_2;

final class ReauthenticateEmailLinkCall extends BaseAuthCall<x3.b_2, z3.c_2> {
    private final w_2 request;

    public ReauthenticateEmailLinkCall(com.google.firebase.auth.b_2 credential) {
        super(2);
        c2.f_2.k(credential, "credential cannot be null or empty");
        // Unlike LinkEmailCredentialCall, this request does not include the user, so it can be
        // built before the task runs.
        this.request = new w_2(credential);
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
                // Legacy mode sends the w() form of the same request through the deprecated link
                // method.
                service.linkWithEmailCredential(request.w(), callbacks);
                return;
            }
            service.reauthenticateWithEmailLink(request, callbacks);
        }).a();
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithEmailLinkWithData";
    }

    @Override
    public final void handleResponse() {
        // The user is rebuilt from the response before the comparison, so F() is read from the new
        // user and from the current user.
        s_2 updatedUser = FirebaseAuthClient.createUser(app, response);
        // The response has to belong to the current user
        if (user.F().equalsIgnoreCase(updatedUser.F())) {
            listener.c(token, updatedUser);
            setResult(new m_2(updatedUser));
        } else {
            // On a mismatch, neither the listener nor setResult runs; the task only receives the
            // failure status.
            setFailure(new Status(17024));
        }
    }
}
