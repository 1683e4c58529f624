/*
 * Creates one EventStore from the config, Moshi and Context providers on the first get and caches
 * it; every later call returns that same instance.
 */
package ir.dorravo.messaging

import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.MetrixMoshi_Provider
import ir.dorravo.internal.MetrixConfig_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object EventStore_Provider : Provider<EventStore> {
    private var instance: EventStore? = null
    override fun get(): EventStore =
        instance
            ?: EventStore(
                MetrixConfig_Provider.get(),
                MetrixMoshi_Provider.get(),
                Context_Provider.get()
            ).also {
                instance = it
            }
}
