/*
 * Builds Retrofit calls against a fixed base URL. One call fetches the SDK config, tagged with a
 * version string and the ids registered for the Metrix and Deeplink components. The other posts a
 * crash model with Sentry auth and JSON content-type headers.
 */
package ir.dorravo.internal.network

import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.sentry.model.SentryCrashModel
import retrofit2.Call

internal class NetworkCourier(moshi: MetrixMoshi) {
    private val client = ServiceGenerator.createService("https://cdn.dorravo.ir/", ApiClient::class.java, moshi)

    /**
     * Returns the Call without running it; the caller decides whether to execute or enqueue it.
     */
    fun getSDKConfig(): Call<ServerConfigResponseModel> {
        // A name missing from componentIdsByName yields null for that argument.
        return client.getSDKConfig("1.5.6", MetrixInternals.componentIdsByName["Metrix"], MetrixInternals.componentIdsByName["Deeplink"])
    }

    fun reportCrash(sentryDSN: String, crash: SentryCrashModel): Call<Void> {
        return client.reportCrash(
                mapOf(
                        "X-Sentry-Auth" to "${sentryDSN}Sentry sentry_version=6,sentry_client=sentry-java/1.7.5,sentry_key=",
                        "Content-Type" to "application/json"
                ), crash
        )
    }
}
