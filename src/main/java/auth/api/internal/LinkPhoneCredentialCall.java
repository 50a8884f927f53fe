/*
 * Auth call that links a phone credential to the current user. The checked credential is stored as
 * is. Each run sends it with user.Q(), directly to the deprecated method in legacy mode or wrapped
 * in a q_2 request otherwise. The user rebuilt from the response goes to the listener and then
 * becomes the task result.
 */
package auth.api.internal;

import s2.q_2;

import z3.m_2;
import z3.s_2;

final class LinkPhoneCredentialCall extends BaseAuthCall<x3.b_2, z3.c_2> {
    private final com.google.firebase.auth.h_2 request;

    public LinkPhoneCredentialCall(com.google.firebase.auth.h_2 credential) {
        super(2);
        this.request = c2.f_2.k(credential, "credential cannot be null");
    }

    @Override
    public final com.google.android.gms.common.api.internal.p_2<AuthClient, x3.b_2> buildTaskApiCall() {
        return com.google.android.gms.common.api.internal.p_2.<AuthClient, x3.b_2>a().c(false)
                .d(this.useLegacyApi ? null : new a2.d_2[]{s2.t0_2.b})
                .b((client, taskSource) -> {
            // Set before any service call so that the callbacks passed below go with this run's
            // taskSource.
            taskCallback = new TaskCallback<>(this, taskSource);
            boolean useLegacyApi = this.useLegacyApi;
            FirebaseAuthService service = client.getService();
            // Legacy mode goes through the deprecated service call
            if (useLegacyApi) {
                service.linkWithPhoneCredentialAndId(user.Q(), request, callbacks);
                return;
            }
            // Non-legacy path: user.Q() and the credential are combined into one q_2 request
            // instead of being sent as separate arguments.
            service.verifyPhoneCredential(new q_2(user.Q(), request), callbacks);
        }).a();
    }

    @Override
    public final String getOperationName() {
        return "linkPhoneAuthCredential";
    }

    @Override
    public final void handleResponse() {
        // Unlike the reauthentication calls, no check is made that the response belongs to the
        // current user.
        s_2 updatedUser = FirebaseAuthClient.createUser(app, response);
        listener.c(token, updatedUser);
        setResult(new m_2(updatedUser));
    }
}
