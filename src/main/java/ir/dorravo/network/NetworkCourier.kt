/*
 * Wraps the Retrofit ApiClient for attribution lookup, deeplink lookup and parcel upload. Each
 * method returns an unexecuted Call that the caller must run. Before building its request,
 * postParcel derives an authentication value from the parcel's device-info stamp and the time of
 * its first event.
 */
package ir.dorravo.network

import ir.dorravo.AttributionData
import ir.dorravo.Authentication
import ir.dorravo.UserInfoHolder
import ir.dorravo.internal.MetrixGlobals
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.network.ServiceGenerator
import ir.dorravo.messaging.StampedParcel
import ir.dorravo.messaging.stamp.OneTimeComputedStamp
import ir.dorravo.messaging.stamp.ParcelStampType
import ir.dorravo.utils.removeNullValues

import retrofit2.Call

/**
 * Responsible for all the network operations of the SDK.
 * It uses [ServiceGenerator] to provide the [client] in the initialization.
 */
internal class NetworkCourier(
    private val userInfoHolder: UserInfoHolder,
    private val authentication: Authentication,
    moshi: MetrixMoshi,
) {
    /**
     * Built once when the courier is constructed, with the shared MetrixMoshi used for
     * serialization.
     */
    private val client = ServiceGenerator.createService(
        "https://analytics.example/",
        ApiClient::class.java,
        moshi
    )

    /**
     * The parcel must carry a DEVICE_INFO_STAMP that is a OneTimeComputedStamp, or the !! or the
     * cast throws. Null values are stripped before the data feeds authentication.
     */
    private fun getSendingDeviceInfo(parcel: StampedParcel): Map<String, Any> {
        return (parcel.stamps.firstOrNull { it.type == ParcelStampType.DEVICE_INFO_STAMP }!!
            as OneTimeComputedStamp).parcelData.removeNullValues()
    }

    fun getAttributionInfo(): Call<AttributionData> {
        return client.getAttributionInfo(
            MetrixGlobals.appId,
            userInfoHolder.userId
        )
    }

    fun getDeeplink(trackerToken: String): Call<Void> {
        return client.getDeeplink(
            trackerToken
        )
    }

    fun postParcel(parcel: StampedParcel): Call<ResponseModel> {
        // parcel.events[0] requires at least one event; an empty list throws
        // IndexOutOfBoundsException.
        return client.postParcel(
            MetrixGlobals.appId,
            authentication.getAuthenticationValue(
                getSendingDeviceInfo(parcel),
                parcel.events[0].time.toMillis()
            ),
            "Android-android",
            "1.5.6",
            parcel
        )
    }
}
