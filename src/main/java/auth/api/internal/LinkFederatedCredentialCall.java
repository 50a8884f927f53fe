/*
 * Auth call that links a federated credential to the current user. The credential is converted
 * once into an r0_2 request through z3.k_2.a. Each run sends that request with user.Q(), either as
 * two arguments to the deprecated method or wrapped in an o_2 for the newer one. The rebuilt user
 * then goes to the listener and becomes the result.
 */
package auth.api.internal;

import s2.o_2;

import z3.m_2;
import z3.s_2;

final class LinkFederatedCredentialCall extends BaseAuthCall<x3.b_2, z3.c_2> {
    private final s2.r0_2 request;

    public LinkFederatedCredentialCall(com.google.firebase.auth.a_2 credential) {
        super(2);
        // The return value of the check is not kept; only the converted request is stored.
        c2.f_2.k(credential, "credential cannot be null");
        // A null second argument is passed to z3.k_2.a here, whereas
        // ReauthenticateWithCredentialCall passes its own string.
        this.request = z3.k_2.a(credential, null);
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
                // user.Q() is read each time the task runs, not at construction.
                service.reauthenticateWithEmailCredential(user.Q(), request, callbacks);
                return;
            }
            service.signInWithEmailLink(new o_2(user.Q(), request), callbacks);
        }).a();
    }

    @Override
    public final String getOperationName() {
        return "linkFederatedCredential";
    }

    @Override
    public final void handleResponse() {
        // Same completion order as the other link calls: listener first, then setResult.
        s_2 updatedUser = FirebaseAuthClient.createUser(app, response);
        listener.c(token, updatedUser);
        setResult(new m_2(updatedUser));
    }
}
