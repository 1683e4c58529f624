/*
 * Builds one DeviceIdHelper on the first get(), wiring in the shared Context, OAID client and
 * advertising info provider from their own providers. Every later call returns that same instance,
 * so its cached OAID and advertising info persist.
 */
package ir.dorravo.utils

import ir.dorravo.internal.utils.common.AdvertisingInfoProvider_Provider
import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.utils.oaid.OpenDeviceIdentifierClient_Provider

internal object DeviceIdHelper_Provider : Provider<DeviceIdHelper> {
    private lateinit var instance: DeviceIdHelper

    override fun get(): DeviceIdHelper {
        if (!::instance.isInitialized) {
            instance = DeviceIdHelper(
                context = Context_Provider.get(),
                openDeviceIdentifierClient = OpenDeviceIdentifierClient_Provider.get(),
                advertisingInfoProvider = AdvertisingInfoProvider_Provider.get(),
            )
        }
        return instance
    }
}
