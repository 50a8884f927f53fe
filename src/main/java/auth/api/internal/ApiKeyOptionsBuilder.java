/*
 * Keeps a key that has been passed through c2.f_2.f and wraps it in an ApiKeyOptions on each
 * build.
 */
package auth.api.internal;

public final class ApiKeyOptionsBuilder {
    private String apiKey;

    public ApiKeyOptionsBuilder(String apiKey) {
        this.apiKey = c2.f_2.f(apiKey);
    }

    public final ApiKeyOptions build() {
        return new ApiKeyOptions(this.apiKey);
    }
}
