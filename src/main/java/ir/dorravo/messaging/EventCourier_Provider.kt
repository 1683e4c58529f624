/*
 * Lazily creates one EventCourier on the first get(), resolving each dependency through its own
 * provider, and returns that same instance afterwards.
 */
package ir.dorravo.messaging

import ir.dorravo.UserConfiguration_Provider
import ir.dorravo.internal.ServerConfig_Provider
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.session.LastSessionHolder_Provider
import ir.dorravo.session.SessionIdProvider_Provider
import ir.dorravo.utils.NetworkInfoHelper_Provider

@Suppress("ClassName")
internal object EventCourier_Provider : Provider<EventCourier> {
    private var instance: EventCourier? = null
    override fun get(): EventCourier {
        if (instance == null) {
            instance = EventCourier(PostOffice_Provider.get(), SessionIdProvider_Provider.get(), ServerConfig_Provider.get(), UserConfiguration_Provider.get(), LastSessionHolder_Provider.get(), NetworkInfoHelper_Provider.get())
        }

        // The dependencies are fetched only once, so later calls return the courier built with the
        // first ones.
        return instance!!
    }
}
