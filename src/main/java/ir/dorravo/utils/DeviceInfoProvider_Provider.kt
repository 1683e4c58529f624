/*
 * Creates a single DeviceInfoProvider from the shared Context and DeviceInfoHelper the first time
 * get() runs, then returns it on each later call.
 */
package ir.dorravo.utils

import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.DeviceInfoHelper_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object DeviceInfoProvider_Provider : Provider<DeviceInfoProvider> {
    private lateinit var instance: DeviceInfoProvider

    override fun get(): DeviceInfoProvider {
        if (!::instance.isInitialized) {
            instance = DeviceInfoProvider(
                context = Context_Provider.get(),
                deviceInfoHelper = DeviceInfoHelper_Provider.get()
            )
        }
        return instance
    }
}
