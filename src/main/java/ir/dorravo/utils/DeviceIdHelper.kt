/*
 * Gathers advertising and device identifiers from system settings, a content provider and injected
 * clients, and lowercases string results through the toLowerCase helper. The Amazon getters return
 * null on other manufacturers. The OAID value is held in oaidInfo and replaced only while it is
 * reported as not available.
 */
package ir.dorravo.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import ir.dorravo.internal.utils.common.AdvertisingInfo
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.toLowerCase
import ir.dorravo.utils.oaid.OpenDeviceIdentifierClient

internal class DeviceIdHelper(
    private val context: Context,
    private val openDeviceIdentifierClient: OpenDeviceIdentifierClient,
    advertisingInfoProvider: AdvertisingInfoProvider
) {
    // OAID information, replaced once the client reports it as available.
    var oaidInfo = OaidInfo()
        private set

    // AdvertisingID info, this should never be null.
    val googleAdvertisingInfo: AdvertisingInfo by lazy { advertisingInfoProvider.getAdvertisingInfo() }

    fun getAmazonFireAdvertisingId(): String? {
        if ("Amazon" == Build.MANUFACTURER) {
            val safeAmazonAppSetId = Settings.Secure.getString(
                context.contentResolver,
                "advertising_id"
            )
            return safeAmazonAppSetId.toLowerCase()
        }
        return null
    }

    fun getAmazonFireLimitAdTracking(): Int? {
        if ("Amazon" == Build.MANUFACTURER) {
            // Falls back to 2 when the limit_ad_tracking setting is absent.
            return Settings.Secure.getInt(context.contentResolver, "limit_ad_tracking", 2)
        }
        return null
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).toLowerCase()

    /**
     * Any exception in the query or column read becomes null through runCatching; a null or empty
     * cursor also gives null.
     */
    fun getFacebookAttributionId(): String? = runCatching {
        val projection = arrayOf("aid")
        val cursor = context.contentResolver.query(
            Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider"),
            projection,
            null,
            null,
            null
        ) ?: return null
        if (!cursor.moveToFirst()) {
            cursor.close()
            return null
        }
        val attributionId = try {
            val attributionIdColumnIndex = cursor.getColumnIndex("aid")
            cursor.getString(attributionIdColumnIndex)
        } finally {
            // Closing in finally releases the cursor even if reading the column throws.
            cursor.close()
        }
        attributionId.toLowerCase()
    }.getOrNull()

    // Fetches the OAID info from the client while it is still unavailable.
    @JvmName("updateOaidInfo")
    fun getOaidInfo() {
        // While notAvailable() is true, each call asks the client again; after that the stored
        // info is kept and the client is not queried.
        if (oaidInfo.notAvailable()) {
            oaidInfo = openDeviceIdentifierClient.getOaidInfo()
        }
    }
}
