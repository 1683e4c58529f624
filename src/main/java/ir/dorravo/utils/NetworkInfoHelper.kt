/*
 * Classifies the device's active connection into a NetworkType: Wi-Fi with its router BSSID,
 * mobile with radio details, VPN, Ethernet, not connected or unknown. On API 23+ it reads the
 * active network's capabilities, and on older releases it reads the deprecated activeNetworkInfo.
 * A mobile result is built from three independent lookups: the radio technology and its
 * generation, the MCC and MNC split from the operator string, and the GSM cell id and area code.
 * System services are resolved lazily, cached, and left null when the returned object is not of
 * the expected type. Each lookup checks its permission first and falls back to "unknown" or nulls
 * rather than failing.
 */
package ir.dorravo.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.TYPE_ETHERNET
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_VPN
import android.net.ConnectivityManager.TYPE_WIFI
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.CellInfoGsm
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_GSM
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import android.telephony.TelephonyManager.PHONE_TYPE_NONE
import android.telephony.gsm.GsmCellLocation

import ir.dorravo.internal.log.Mlog

internal class NetworkInfoHelper(private val context: Context) {

    /**
     * Recomputed on every read. No result is cached. From Java it is exposed as
     * currentNetworkType().
     */
    @get:JvmName("currentNetworkType")
    val networkType: NetworkType get() = getNetworkType()

    /**
     * Resolved once from the application context. It stays null if the service is missing or of
     * another type, and every use below goes through safe calls.
     */
    private val telephonyManager: TelephonyManager? by lazy {
        when (val service = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)) {
            is TelephonyManager -> service
            else -> null
        }
    }

    /**
     * Unlike the other two services, this one is looked up on the given context rather than its
     * application context.
     */
    private val connectivityManager: ConnectivityManager? by lazy {
        when (val service = context.getSystemService(Context.CONNECTIVITY_SERVICE)) {
            is ConnectivityManager -> service
            else -> null
        }
    }

    private val wifiManager: WifiManager? by lazy {
        when (val service = context.applicationContext.getSystemService(Context.WIFI_SERVICE)) {
            is WifiManager -> service
            else -> null
        }
    }

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    private fun getDataNetworkType(): Pair<String, String> {
        // Without READ_PHONE_STATE both the technology and the generation are reported as
        // "unknown".
        if (!PermissionChecker.hasPermission(context, PermissionChecker.READ_PHONE_STATE))
            return "unknown" to "unknown"

        // API 30+ asks for the data network type, while older releases use the deprecated
        // networkType. A null manager yields a null type, which lands in the else branch below.
        return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            telephonyManager?.dataNetworkType
        } else {
            telephonyManager?.networkType
        }).let { type ->
            when (type) {
                // Each constant maps to a (technology label, generation) pair. For example,
                // NETWORK_TYPE_LTE yields "lte" to "4g", and any unlisted code yields "unknown" to
                // "unknown".
                NETWORK_TYPE_1xRTT -> "1xrtt" to "2g"
                NETWORK_TYPE_CDMA -> "cdma" to "2g"
                NETWORK_TYPE_EDGE -> "edge" to "2g"
                NETWORK_TYPE_EHRPD -> "ehrpd" to "3g"
                NETWORK_TYPE_EVDO_0 -> "evdo_0" to "3g"
                NETWORK_TYPE_EVDO_A -> "evdo_a" to "3g"
                NETWORK_TYPE_EVDO_B -> "evdo_b" to "3g"
                NETWORK_TYPE_GPRS -> "gprs" to "2g"
                NETWORK_TYPE_HSDPA -> "hsdpa" to "3g"
                NETWORK_TYPE_HSPA -> "hspa" to "3g"
                NETWORK_TYPE_HSPAP -> "hspap" to "3g"
                NETWORK_TYPE_HSUPA -> "hsupa" to "3g"
                NETWORK_TYPE_IDEN -> "iden" to "2g"
                NETWORK_TYPE_LTE -> "lte" to "4g"
                // Uses the companion constant, because the platform field is not public.
                NETWORK_TYPE_LTE_CA -> "lte_ca" to "4g"
                NETWORK_TYPE_NR -> "nr" to "5g"
                NETWORK_TYPE_UMTS -> "umts" to "3g"
                NETWORK_TYPE_IWLAN -> "iwam" to "4g"
                NETWORK_TYPE_GSM -> "gsm" to "2g"
                NETWORK_TYPE_TD_SCDMA -> "scdma" to "3g"
                else -> "unknown" to "unknown"
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun getGsmCellLocation(): Pair<Int?, Int?> {
        return try {
            // Either coarse or fine location is enough. Only when both are missing does it return
            // nulls.
            if (!PermissionChecker.hasPermission(context, PermissionChecker.ACCESS_COARSE_LOCATION) &&
                !PermissionChecker.hasPermission(context, PermissionChecker.ACCESS_FINE_LOCATION)
            ) {
                null to null
            } else {
                // Takes the first GSM cell. If there is none, get(0) throws, and the catch below
                // turns that into nulls.
                val gsmCellInfo = telephonyManager?.allCellInfo?.filterIsInstance<CellInfoGsm>()?.get(0)
                val identityGsm =
                    gsmCellInfo?.cellIdentity
                var cid = identityGsm?.cid
                var lac = identityGsm?.lac
                // Falls back to the legacy cellLocation only when both values are missing. A
                // non-GSM or null location fails the cast, and that failure is caught as well.
                if (cid == null && lac == null) {
                    val location: GsmCellLocation =
                        telephonyManager?.cellLocation as GsmCellLocation
                    cid = location.cid
                    lac = location.lac
                }
                cid to lac
            }
        } catch (e: Throwable) {
            null to null
        }
    }

    /**
     * The MCC is the first three characters. For example, an operator "43211" gives 432. A string
     * shorter than three characters or with non-digits gives null.
     */
    private fun getMcc(networkOperator: String): Int? {
        return try {
            networkOperator.substring(0, 3).toInt()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The MNC is everything after the third character, so "43211" gives 11. An empty remainder
     * fails toInt and gives null.
     */
    private fun getMnc(networkOperator: String): Int? {
        return try {
            networkOperator.substring(3).toInt()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Returns the MNC first and the MCC second. getMobileNetwork destructures the pair in that
     * same order.
     */
    private fun getMncMccCodes(): Pair<Int?, Int?> {
        return getNetworkOperator()?.let { networkOperator ->
            val mnc = getMnc(networkOperator)
            val mcc = getMcc(networkOperator)
            mnc to mcc
        } ?: (null to null)
    }

    private fun getMobileNetwork(): NetworkType.Mobile {
        // The three lookups are independent. A missing permission blanks only its own part of the
        // result.
        val (dataNetworkType, dataNetworkGeneration) = getDataNetworkType()
        val (mncCode, mccCode) = getMncMccCodes()
        val (cid, lac) = getGsmCellLocation()
        return NetworkType.Mobile(
            dataNetworkType,
            dataNetworkGeneration,
            mncCode,
            mccCode,
            cid,
            lac,
        )
    }

    /**
     * Get the mobile network operator code (MCC followed by MNC).
     *
     * @return Operator code or null if it is not available.
     */
    private fun getNetworkOperator(): String? {
        return try {
            // No phone radio or an absent SIM gives null. An empty operator string is also turned
            // into null, so the MCC and MNC parsing never sees "".
            if (telephonyManager?.phoneType == PHONE_TYPE_NONE ||
                telephonyManager?.simState == TelephonyManager.SIM_STATE_ABSENT
            ) {
                null
            } else {
                telephonyManager?.networkOperator?.takeIf { it.isNotEmpty() }
            }
        } catch (t: Throwable) {
            null
        }
    }

    @SuppressLint("MissingPermission")
    private fun getWifiRouterBSSId(wifiInfo: WifiInfo? = null): String? {
        // On API 31+ the BSSID comes only from the WifiInfo passed in, with no fallback to
        // WifiManager. On older releases it is read from WifiManager, but only if
        // ACCESS_WIFI_STATE is granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (wifiInfo != null) {
                wifiInfo.bssid
            } else {
                null
            }
        } else if (PermissionChecker.hasPermission(context, PermissionChecker.ACCESS_WIFI_STATE)) {
            wifiManager?.connectionInfo?.bssid
        } else {
            null
        }
    }

    /**
     * Get the device active network connection type.
     *
     * @return Type of active network
     */
    @SuppressLint("MissingPermission")
    fun getNetworkType(): NetworkType {
        return try {
            // Without ACCESS_NETWORK_STATE no lookup is attempted.
            if (!PermissionChecker.hasPermission(context, PermissionChecker.ACCESS_NETWORK_STATE)) return NetworkType.Unknown

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A missing manager, no active network, or null capabilities all give
                // NotConnected.
                return connectivityManager?.run {
                    getNetworkCapabilities(activeNetwork)?.let { networkCapabilities ->
                        when {
                            // The order of these checks decides the result. A network carrying
                            // both Wi-Fi and VPN transports reports Wifi, and VPN is reported only
                            // when neither Wi-Fi nor cellular is present.
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                                // On API 29+ the capabilities may carry the WifiInfo. Before that
                                // it is null, and getWifiRouterBSSId then takes its pre-S
                                // WifiManager path.
                                @Suppress("DEPRECATION") val wifiInfo: WifiInfo? =
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        networkCapabilities.transportInfo as? WifiInfo
                                    } else {
                                        null
                                    }

                                NetworkType.Wifi(
                                    bssid = getWifiRouterBSSId(wifiInfo)
                                )
                            }
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> getMobileNetwork()
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VPN
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.Ethernet
                            else -> NetworkType.Unknown
                        }
                    } ?: NetworkType.NotConnected
                } ?: NetworkType.NotConnected
            }

            // Used only below API 23, since the branch above always returns. A present but
            // disconnected network gives NotConnected.
            @Suppress("DEPRECATION")
            connectivityManager?.activeNetworkInfo?.let { networkInfo ->
                if (!networkInfo.isConnected) return NetworkType.NotConnected
                return when (networkInfo.type) {
                    // Passes no WifiInfo, which is fine here because this path only runs on
                    // releases older than S.
                    TYPE_WIFI -> NetworkType.Wifi(getWifiRouterBSSId())
                    TYPE_ETHERNET -> NetworkType.Ethernet
                    TYPE_VPN -> NetworkType.VPN
                    TYPE_MOBILE -> getMobileNetwork()
                    else -> NetworkType.Unknown
                }
            } ?: NetworkType.NotConnected
        } catch (e: Exception) {
            // Only Exception is caught here. The lookups above already swallow their own
            // Throwables.
            Mlog.error(TAG, "Failed to get network type in NetworkInfoHelper", e)
            NetworkType.Unknown
        }
    }

    /**
     * TAG labels the error logged by getNetworkType.
     */
    private companion object {
        private const val TAG = "Utils"

        // TelephonyManager.NETWORK_TYPE_LTE_CA is hidden in the public SDK
        private const val NETWORK_TYPE_LTE_CA = 19
    }
}
