/*
 * Collects application details into a map on the first serialization. OneTimeComputedStamp stores
 * that first collectStampData result in a lazy property, and every later write reuses it. Version
 * code comes straight from the helper. The other details come from one getApplicationDetails
 * result that may be null. The engine name and SDK version are fixed literals.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

/**
 * Add app info to parcel when it's created
 */
internal object AppInfoStamp : OneTimeComputedStamp() {

    override val type = ParcelStampType.APP_INFO_STAMP

    private lateinit var metrix: MetrixComponent

    override fun collectStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

        val applicationHelper = metrix.applicationInfoHelper()

        // A null result leaves versionName, packageName, fit, lut and installer null. versionCode
        // is fetched by a separate call and is unaffected.
        val applicationDetails = applicationHelper.getApplicationDetails()
        val applicationVersionCode = applicationHelper.getApplicationVersionCode()
        val applicationVersionName = applicationDetails?.appVersion
        val applicationPackageName = applicationDetails?.packageName
        val sdkVersion = "1.5.6"
        val appFirstInstallationTime = applicationDetails?.installationTime
        val appLastUpdateTime = applicationDetails?.lastUpdateTime
        val engine = "android"
        val installer = applicationDetails?.installer

        // The keys fit and lut carry installationTime and lastUpdateTime exactly as the details
        // object holds them.
        return mapOf(
            Pair("versionCode", applicationVersionCode),
            Pair("versionName", applicationVersionName),
            Pair("packageName", applicationPackageName),
            Pair("sdkVersion", sdkVersion),
            Pair("fit", appFirstInstallationTime),
            Pair("lut", appLastUpdateTime),
            Pair("engineName", engine),
            Pair("installer", installer),
        )
    }
}
