package ir.dorbenor;

/**
 * The build constants that the Android Gradle plugin would generate; the Maven build writes none,
 * so they stand here.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    /** No real key: an empty DSN leaves Sentry off. */
    public static final String SENTRY_DSN = "";
    /**
     * The API's base URL. The system property dorbenor.api.baseUrl points it elsewhere, e.g. at
     * the backend stand-in of stubs/backend on this machine.
     */
    public static final String BASE_URL =
            System.getProperty("dorbenor.api.baseUrl", "https://app.example/api/v1/");

    /**
     * The AppMetrica API key, which the build hands in; the SDK refuses a key that is not a UUID,
     * so without one the app starts with the nil UUID and its reports reach no account.
     */
    public static final String APPMETRICA_API_KEY =
            System.getProperty("dorbenor.appmetrica.apiKey", "00000000-0000-0000-0000-000000000000");

    private BuildConfig() {
    }
}
