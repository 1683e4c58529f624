/*
 * Reads SDK settings from application manifest entries and copies them into MetrixGlobals,
 * UserConfiguration and Authentication. The appId entry is required: if it is missing or blank, a
 * warning is logged and MetrixManifestException is thrown. Tracker token, store name and signature
 * are applied only when present and non-empty. Device-ID collection is always set and defaults to
 * true.
 */
package ir.dorravo

import android.util.Log
import ir.dorravo.internal.MetrixGlobals
import ir.dorravo.internal.utils.common.ManifestReader

class AppManifest internal constructor(
    private val manifestReader: ManifestReader,
    private val userConfiguration: UserConfiguration,
    private val authentication: Authentication
) {

    fun extractManifestData() {
        // appId is checked first, so when it fails none of the later settings are applied.
        manifestReader.readString(MANIFEST_KEY_APP_ID)?.also {
            if (it.isBlank()) {
                Log.w("Metrix", "Invalid appId provided in application manifest")
                throw MetrixManifestException("Invalid appId provided in application manifest")
            }
            MetrixGlobals.appId = it
        } ?: run {
            Log.w("Metrix", "Unable to find appId in application manifest")
            throw MetrixManifestException("Unable to find appId in application manifest")
        }
        manifestReader.readNonEmptyString(MANIFEST_KEY_TRACKER_TOKEN)?.also {
            userConfiguration.trackerToken = it
        }
        manifestReader.readNonEmptyString(MANIFEST_KEY_STORE)?.also {
            userConfiguration.storeName = it
        }
        manifestReader.readNonEmptyString(MANIFEST_KEY_SIGNATURE)?.also {
            authentication.setSDKSignature(it)
        }
        // Unlike the string keys, this value is always assigned, so an earlier setting is
        // overwritten even when the key is absent.
        userConfiguration.deviceIdCollectionEnabled =
            manifestReader.readBoolean(MANIFEST_KEY_DEVICE_ID_COLLECTION_ENABLED, true)
    }

    companion object {
        const val MANIFEST_KEY_APP_ID = "metrix_appId"
        const val MANIFEST_KEY_TRACKER_TOKEN = "metrix_trackerToken"
        const val MANIFEST_KEY_STORE = "metrix_storeName"
        const val MANIFEST_KEY_SIGNATURE = "metrix_signature"
        const val MANIFEST_KEY_DEVICE_ID_COLLECTION_ENABLED = "metrix_deviceId_collection_enabled"
    }
}
