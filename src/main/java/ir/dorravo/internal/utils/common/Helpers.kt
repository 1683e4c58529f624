/*
 * Reads facts the SDK needs about the app, the device and the manifest from Android.
 * ApplicationInfoHelper and DeviceInfoHelper query the platform on every call, while
 * ManifestReader loads the meta-data only once. Failed package lookups return null or the default
 * instead of throwing. Each provider builds its helper once, and the context-bound helpers use the
 * shared context.
 */
package ir.dorravo.internal.utils.common

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.di.Provider
import java.io.File

/** The app's own package facts, as the stamps and the attribution need them. */
class ApplicationInfoHelper(private val context: Context) {
    class ApplicationDetails(
        val packageName: String,
        val appVersion: String?,
        val installationTime: Long,
        val lastUpdateTime: Long,
        val installer: String?
    )

    /**
     * Any failure in the package lookup yields null; the installer is null when the platform
     * records none.
     */
    fun getApplicationDetails(): ApplicationDetails? = runCatching {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        ApplicationDetails(
            context.packageName, info.versionName, info.firstInstallTime, info.lastUpdateTime,
            context.packageManager.getInstallerPackageName(context.packageName)
        )
    }.getOrNull()

    fun getApplicationVersionCode(): Long? = runCatching {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // API 28 and up use the long version code; older versions widen the int one.
        if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else @Suppress("DEPRECATION") info.versionCode.toLong()
    }.getOrNull()

    /** True while the app has not been updated since it was installed. */
    @get:JvmName("freshInstall")
    val isFreshInstall: Boolean
        get() = getApplicationDetails()?.let { it.installationTime == it.lastUpdateTime } ?: false

    /**
     * The getter's JVM name was changed so it does not clash with this function's isFreshInstall()
     * signature. Both return false when the details can't be read.
     */
    fun isFreshInstall(): Boolean = isFreshInstall
}

/** Facts about the device itself. */
class DeviceInfoHelper(private val context: Context) {
    /**
     * Null Build fields become empty strings.
     */
    fun getOSVersion(): String = Build.VERSION.RELEASE ?: ""
    fun getOSVersionCode(): Int = Build.VERSION.SDK_INT
    fun getDeviceModel(): String = Build.MODEL ?: ""
    fun getDeviceBrand(): String = Build.BRAND ?: ""
    fun getDeviceManufacturer(): String = Build.MANUFACTURER ?: ""
    /**
     * The first supported ABI is the preferred one; the result is null if the list is empty.
     */
    fun getCpuAbiFromSupportedAbis(): String? = Build.SUPPORTED_ABIS.firstOrNull()

    /**
     * True when su exists at any of these three paths.
     */
    fun isRooted(): Boolean = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }

    /**
     * Given in pixels as the display metrics report them, so width and height follow the current
     * orientation.
     */
    val screenSize: Point
        get() = context.resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }

    val screenDensity: Int get() = context.resources.displayMetrics.densityDpi

    /**
     * Every orientation except landscape, including undefined, is reported as portrait.
     */
    val screenOrientation: String
        get() = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait"
}

/** Reads the meta-data of the app's manifest. */
class ManifestReader(private val context: Context) {
    /**
     * Loaded once; null when the lookup fails or the manifest has no meta-data.
     */
    private val metaData: Bundle? by lazy {
        runCatching {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        }.getOrNull()
    }

    /**
     * Values of any type come back as text; an integer 5 becomes "5".
     */
    fun readString(key: String): String? = metaData?.get(key)?.toString()

    /**
     * An empty value counts as absent.
     */
    fun readNonEmptyString(key: String): String? = readString(key)?.takeIf { it.isNotEmpty() }

    /**
     * Bundle returns the default both for a missing key and for a value that is not a boolean.
     */
    fun readBoolean(key: String, default: Boolean): Boolean = metaData?.getBoolean(key, default) ?: default
}

class AdvertisingInfo(val advertisingId: String? = null, val isLimitAdTrackingEnabled: Boolean? = null)

/**
 * The Google advertising id. Play services' ads library is not part of the app, so no id is
 * known and the stamp carries none.
 */
class AdvertisingInfoProvider {
    fun getAdvertisingInfo(): AdvertisingInfo = AdvertisingInfo()
}

object ApplicationInfoHelper_Provider : Provider<ApplicationInfoHelper> {
    private val instance by lazy { ApplicationInfoHelper(Context_Provider.get()) }
    override fun get() = instance
}

object DeviceInfoHelper_Provider : Provider<DeviceInfoHelper> {
    private val instance by lazy { DeviceInfoHelper(Context_Provider.get()) }
    override fun get() = instance
}

object ManifestReader_Provider : Provider<ManifestReader> {
    private val instance by lazy { ManifestReader(Context_Provider.get()) }
    override fun get() = instance
}

object AdvertisingInfoProvider_Provider : Provider<AdvertisingInfoProvider> {
    private val instance by lazy { AdvertisingInfoProvider() }
    override fun get() = instance
}
