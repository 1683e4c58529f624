/*
 * Gathers operating-system, hardware, screen and advertising-identifier data into one map. The map
 * is computed on the first serialization and cached through OneTimeComputedStamp. Values come from
 * four Metrix services: deviceInfoProvider, deviceInfoHelper, deviceIdHelper and
 * userConfiguration. IMEI, Android ID and MAC address pass through userConfiguration's
 * ifDeviceIdCollectionEnabled, while the advertising IDs are read directly. Because of the
 * caching, the setting that applies is the one in place at the first computation. The returned map
 * always has the same 25 keys, whatever their values.
 */
package ir.dorravo.messaging.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

/**
 * Stamp that is a map of data about the device.
 */
internal object DeviceInfoStamp : OneTimeComputedStamp() {

    override val type = ParcelStampType.DEVICE_INFO_STAMP

    private lateinit var metrix: MetrixComponent

    private const val ANDROID = "android"

    override fun collectStampData(): Map<String, Any?> {
        metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

        val deviceInfoProvider = metrix.deviceInfoProvider()
        val deviceInfoHelper = metrix.deviceInfoHelper()
        val deviceIdHelper = metrix.deviceIdHelper()
        val userConfig = metrix.userConfiguration()
        val osName = ANDROID
        val osVersion = deviceInfoHelper.getOSVersion()
        val osVersionCode = deviceInfoHelper.getOSVersionCode()
        val language = deviceInfoProvider.getDeviceLanguage()
        // Wrapped in ifDeviceIdCollectionEnabled, which decides from the user configuration what
        // this entry holds. The same wrapper guards androidId and macAddress, but not the Google,
        // OAID, Facebook or Amazon identifiers.
        val imei = userConfig.ifDeviceIdCollectionEnabled { deviceInfoProvider.getIMEI() }
        val androidId = userConfig.ifDeviceIdCollectionEnabled { deviceIdHelper.getAndroidId() }
        val androidAdId = deviceIdHelper.googleAdvertisingInfo.advertisingId
        val limitAdEnabled = deviceIdHelper.googleAdvertisingInfo.isLimitAdTrackingEnabled
        // apply calls getOaidInfo on the helper and then returns the helper itself. oaid is
        // therefore read from the oaidInfo property after that call, and getOaidInfo's own return
        // value is discarded. The next line reads the same property without calling getOaidInfo
        // again, so it depends on this line running first.
        val oaid = deviceIdHelper.apply { getOaidInfo() }.oaidInfo.oaid
        val limitedOaid = deviceIdHelper.oaidInfo.isLimitedOaidTracking
        val facebookId = deviceIdHelper.getFacebookAttributionId()
        val amazonAdvertisingId = deviceIdHelper.getAmazonFireAdvertisingId()
        val amazonLimit = deviceIdHelper.getAmazonFireLimitAdTracking()
        val deviceModel = deviceInfoHelper.getDeviceModel()
        val brand = deviceInfoHelper.getDeviceBrand()
        val manufacturer = deviceInfoHelper.getDeviceManufacturer()
        val board = deviceInfoProvider.getDeviceBoard()
        val product = deviceInfoProvider.getDeviceProduct()
        val designName = deviceInfoProvider.getDeviceDesignName()
        val displayName = deviceInfoProvider.getDeviceDisplayName()
        val bootloaderVersion = deviceInfoProvider.getDeviceBootloaderVersion()
        val cpuAbi = deviceInfoHelper.getCpuAbiFromSupportedAbis()
        val macAddress = userConfig.ifDeviceIdCollectionEnabled { deviceInfoProvider.getMacAddress() }
        val isRooted = deviceInfoHelper.isRooted()
        // toMap turns the screen info into a nested map under the screen key.
        val screen = deviceInfoProvider.getScreenInfo().toMap()

        // osVersionName holds getOSVersion and osVersion holds getOSVersionCode, so these keys do
        // not follow the local variable names.
        return mapOf(
            Pair("os", osName),
            Pair("osVersionName", osVersion),
            Pair("osVersion", osVersionCode),
            Pair("deviceLang", language),
            Pair("imei", imei),
            Pair("androidId", androidId),
            Pair("androidAdId", androidAdId),
            Pair("limitAdEnabled", limitAdEnabled),
            Pair("oaid", oaid),
            Pair("limitedOaid", limitedOaid),
            Pair("facebookAttributionId", facebookId),
            Pair("amazonAdvertisingId", amazonAdvertisingId),
            Pair("amazonLimit", amazonLimit),
            Pair("model", deviceModel),
            Pair("brand", brand),
            Pair("manufacturer", manufacturer),
            Pair("board", board),
            Pair("product", product),
            Pair("designName", designName),
            Pair("displayName", displayName),
            Pair("bootloaderVersion", bootloaderVersion),
            Pair("cpuAbi", cpuAbi),
            Pair("macAddress", macAddress),
            Pair("rooted", isRooted),
            Pair("screen", screen)
        )
    }
}
