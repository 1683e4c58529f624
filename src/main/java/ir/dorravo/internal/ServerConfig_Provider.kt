/*
 * Builds a single ServerConfig on the first get() call and reuses it afterwards.
 */
package ir.dorravo.internal

import ir.dorravo.internal.network.NetworkCourier_Provider
import ir.dorravo.internal.utils.common.di.Provider

object ServerConfig_Provider : Provider<ServerConfig> {
    private lateinit var instance: ServerConfig

    override fun get(): ServerConfig {
        if (!::instance.isInitialized) {
            // The lifecycle, network courier and storage are fetched from their own providers when
            // this first call runs.
            instance = ServerConfig(
                MetrixGlobalLifecycle_Provider.get(),
                NetworkCourier_Provider.get(),
                MetrixStorage_Provider.get()
            )
        }
        return instance
    }
}
