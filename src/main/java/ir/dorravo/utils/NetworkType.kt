package ir.dorravo.utils

/** The kind of connection the device is on; [name] is what the connection stamp sends. */
sealed class NetworkType(val name: String) {
    class Mobile(
        val dataNetwork: String,
        val generation: String,
        val mnc: Int?,
        val mcc: Int?,
        val cid: Int?,
        val lac: Int?
    ) : NetworkType("mobile")

    class Wifi(val bssid: String?) : NetworkType("wifi")

    object VPN : NetworkType("vpn")
    object Ethernet : NetworkType("ethernet")
    object NotConnected : NetworkType("notConnected")
    object Unknown : NetworkType("unknown")
}
