/*
 * Holds one API key as the options for the auth API. Equality, hashing and cloning all depend on
 * that key alone, and clone builds its copy through ApiKeyOptionsBuilder.
 */
package auth.api.internal;

public final class ApiKeyOptions extends AuthApiOptions implements com.google.android.gms.common.api.a_2.d_2.c_2 {
    private final String apiKey;

    ApiKeyOptions(String apiKey) {
        // The stored value is what c2.f_2.g returns for the given key and message. When the
        // instance comes from ApiKeyOptionsBuilder, the key has already gone through c2.f_2.f
        // before reaching this point.
        this.apiKey = c2.f_2.g(apiKey, "A valid API key must be provided");
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Builds a fresh instance from the key instead of calling super.clone(), so Object.clone
        // is never reached and this body itself throws no CloneNotSupportedException.
        return new ApiKeyOptionsBuilder(this.apiKey).build();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ApiKeyOptions) {
            // Only apiKey takes part in the comparison, so two instances holding matching keys
            // count as equal.
            return c2.e_2.a(this.apiKey, ((ApiKeyOptions) obj).apiKey);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return c2.e_2.b(this.apiKey);
    }
}
