/*
 * Lazily builds one NetworkCourier from the shared MetrixMoshi on first get(), then returns that
 * same instance.
 */
package ir.dorravo.internal.network

import ir.dorravo.internal.MetrixMoshi_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object NetworkCourier_Provider : Provider<NetworkCourier> {
    private lateinit var instance: NetworkCourier

    override fun get(): NetworkCourier {
        if (!::instance.isInitialized) {
            instance = NetworkCourier(MetrixMoshi_Provider.get())
        }
        return instance
    }
}
