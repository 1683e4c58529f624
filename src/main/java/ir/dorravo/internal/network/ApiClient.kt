/*
 * Retrofit description of the SDK's config fetch and crash upload; bodies are converted with the
 * SDK's Moshi.
 */
package ir.dorravo.internal.network

import ir.dorravo.internal.SDKConfig
import ir.dorravo.internal.sentry.model.SentryCrashModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Both fields may be absent; ServerConfig keeps its stored config when config is null.
 */
data class ServerConfigResponseModel(val config: SDKConfig? = null, val timestamp: Long? = null)

/** The SDK's config and crash server (cdn.dorravo.ir). */
internal interface ApiClient {
    /**
     * Retrofit leaves a null query value out of the URL.
     */
    @GET("sdk/config/{version}")
    fun getSDKConfig(
        @Path("version") sdkVersion: String,
        @Query("metrixId") metrixId: String?,
        @Query("deeplinkId") deeplinkId: String?
    ): Call<ServerConfigResponseModel>

    @POST("sdk/crash")
    fun reportCrash(@HeaderMap headers: Map<String, String>, @Body crash: SentryCrashModel): Call<Void>
}
