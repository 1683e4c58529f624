/*
 * Reports device hardware, locale, telephony, network and screen details, lowercasing most strings
 * through the toLowerCase helper. The IMEI and MAC getters first check a permission and return
 * null without it or on any exception. The telephony and Wi-Fi managers are fetched once, lazily.
 * Screen data combines the injected helper with bit fields of the current configuration.
 */
package ir.dorravo.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.internal.utils.common.toLowerCase
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

internal class DeviceInfoProvider(
    private val context: Context,
    private val deviceInfoHelper: DeviceInfoHelper
) {
    /**
     * Fetched on first use only; the safe cast leaves null if the service is missing or of another
     * type.
     */
    private val telephonyManagerLazy = lazy {
        context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    private val wifiManagerLazy = lazy {
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }

    fun getDeviceBoard(): String? = Build.BOARD.toLowerCase()

    fun getDeviceBootloaderVersion(): String? = Build.BOOTLOADER.toLowerCase()

    fun getDeviceDesignName(): String? = Build.DEVICE.toLowerCase()

    fun getDeviceDisplayName(): String? = Build.DISPLAY.toLowerCase()

    fun getDeviceLanguage(): String? = Locale.getDefault().displayLanguage.toLowerCase()

    fun getDeviceProduct(): String? = Build.PRODUCT.toLowerCase()

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getIMEI(): String? {
        // Without READ_PHONE_STATE, the telephony manager is never touched.
        if (!PermissionChecker.hasPermission(context, PermissionChecker.READ_PHONE_STATE)) return null
        return runCatching {
            when {
                // API 26 and later read imei; older releases fall back to deviceId.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> telephonyManager?.imei
                else -> telephonyManager?.let { it.deviceId }
            }
        }.getOrNull()
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getMacAddress(): String? {
        if (!PermissionChecker.hasPermission(
                context,
                PermissionChecker.ACCESS_WIFI_STATE
            )
        ) return null
        return runCatching {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    // Uses the interface named wlan0, matched case-insensitively. Bytes 0x0A and
                    // 0x1B format to "0A:1B:", and dropLast trims the final colon to give "0A:1B".
                    // An empty address gives null.
                    Collections
                        .list(NetworkInterface.getNetworkInterfaces())
                        .firstOrNull { networkInterface ->
                            networkInterface
                                .name
                                .equals("wlan0", ignoreCase = true)
                        }
                        ?.run { hardwareAddress }
                        ?.joinToString(separator = "", transform = { String.format("%02X:", it) })
                        ?.takeIf { it.isNotEmpty() }
                        ?.run {
                            dropLast(1)
                        }
                }
                else -> {
                    (wifiManager?.connectionInfo?.macAddress).toLowerCase()
                }
            }
        }.getOrNull()
    }

    fun getScreenInfo(): ScreenInfo {
        val screenSize = deviceInfoHelper.screenSize
        return ScreenInfo(
            layoutSize = screenLayoutSize,
            width = screenSize.x,
            height = screenSize.y,
            density = deviceInfoHelper.screenDensity,
            orientation = deviceInfoHelper.screenOrientation,
            screenFormat = screenFormat
        )
    }

    private val screenFormat: String?
        get() =
            when (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_LONG_MASK) {
                Configuration.SCREENLAYOUT_LONG_NO -> "normal"
                Configuration.SCREENLAYOUT_LONG_YES -> "long"
                else -> null
            }

    private val screenLayoutSize: Int?
        get() = when (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            Configuration.SCREENLAYOUT_SIZE_SMALL -> 1
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> 2
            Configuration.SCREENLAYOUT_SIZE_LARGE -> 3
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> 4
            else -> null
        }

    private val telephonyManager: TelephonyManager?
        get() = telephonyManagerLazy.value

    private val wifiManager: WifiManager?
        get() = wifiManagerLazy.value
}
