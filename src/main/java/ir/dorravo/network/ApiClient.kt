package ir.dorravo.network

import ir.dorravo.AttributionData
import ir.dorravo.messaging.Parcel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** The analytics server: parcels of events, attribution and deferred deep links. */
internal interface ApiClient {
    @POST("apps/{appId}/parcels")
    fun postParcel(
        @Path("appId") appId: String,
        @Header("Authorization") authentication: String?,
        @Header("X-Platform") platform: String,
        @Header("X-SDK-Version") sdkVersion: String,
        @Body parcel: Parcel
    ): Call<ResponseModel>

    @GET("apps/{appId}/users/{userId}/attribution")
    fun getAttributionInfo(@Path("appId") appId: String, @Path("userId") userId: String): Call<AttributionData>

    @GET("trackers/{token}/deeplink")
    fun getDeeplink(@Path("token") trackerToken: String): Call<Void>
}

/** The server's answer to a parcel: its time and the user id it knows this device by. */
data class ResponseModel(val status: String? = null, val timestamp: Long? = null, val userId: String? = null)
