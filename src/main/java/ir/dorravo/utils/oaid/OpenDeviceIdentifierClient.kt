/*
 * Fetches an OAID and its limit-tracking flag from a bound system service. getOaidInfo retries,
 * fetchOaid queries the connector, and getOaidConnector reuses a live connection or binds one to a
 * fixed action and package. The attempt counter and connector persist across calls, so a binding
 * made for one fetch serves later ones.
 */
package ir.dorravo.utils.oaid

import android.content.Context
import android.content.Intent
import android.os.RemoteException
import ir.dorravo.internal.log.Mlog
import ir.dorravo.utils.OaidInfo
import java.util.concurrent.TimeUnit

class OpenDeviceIdentifierClient(
    private val openDeviceIdentifierConnector: OpenDeviceIdentifierConnector,
    private val context: Context
) {

    /**
     * This is never reset, so at most two fetches happen over this client's lifetime, and later
     * calls return an empty OaidInfo.
     */
    private var oaidFetchAttempts = 0

    @Throws(RemoteException::class)
    private fun fetchOaid(): OaidInfo {
        // With no connector, both fields end up null, so the result stays unavailable and still
        // uses up an attempt.
        return getOaidConnector()?.getOaidService(3000L, TimeUnit.MILLISECONDS)
            .let {
                OaidInfo(it?.oaid, it?.isOaidTrackLimited)
            }
    }

    private fun getOaidConnector(): OpenDeviceIdentifierConnector? {
        if (openDeviceIdentifierConnector.isServiceConnected()) {
            return openDeviceIdentifierConnector
        }
        var serviceConnectedStatus = false
        return try {
            val intent = Intent(OAID_INTENT_ACTION)
            intent.setPackage(HUAWEI_PACKAGE_NAME)

            openDeviceIdentifierConnector.shouldUnbind()
            // On Android, true only means the bind request was accepted.
            serviceConnectedStatus =
                context.bindService(intent, openDeviceIdentifierConnector, Context.BIND_AUTO_CREATE)

            if (serviceConnectedStatus.not()) {
                return null
            }
            openDeviceIdentifierConnector
        } catch (e: Exception) {
            Mlog.error("Utils", e)
            null
        } finally {
            // Release the connector whenever binding did not succeed
            if (serviceConnectedStatus.not()) {
                openDeviceIdentifierConnector.unbindAndReset()
            }
        }
    }

    fun getOaidInfo(): OaidInfo {
        var oaidInfo = OaidInfo()
        try {
            // A RemoteException from either attempt ends the loop, and the last assigned value is
            // returned.
            while (oaidInfo.notAvailable() && oaidFetchAttempts < 2) {
                oaidFetchAttempts++
                oaidInfo = fetchOaid()
            }
        } catch (e: RemoteException) {
            Mlog.warn("Utils", e)
        }
        return oaidInfo
    }

    companion object OaidPackages {
        private const val OAID_INTENT_ACTION = "com.uodis.opendevice.OPENIDS_SERVICE"
        private const val HUAWEI_PACKAGE_NAME = "com.huawei.hwid"
    }
}
