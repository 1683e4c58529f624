/*
 * Lazily builds one AttributionManager, taking each dependency from its own provider, and returns
 * that same instance on every later call.
 */
package ir.dorravo

import ir.dorravo.internal.utils.common.ApplicationInfoHelper_Provider
import ir.dorravo.internal.MetrixStorage_Provider
import ir.dorravo.internal.MetrixLifecycle_Provider
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.messaging.EventCourier_Provider
import ir.dorravo.network.NetworkCourier_Provider
import ir.dorravo.session.MetrixAppLifecycleListener_Provider

object AttributionManager_Provider : Provider<AttributionManager> {

    private lateinit var instance: AttributionManager

    override fun get(): AttributionManager {
        // The dependency providers are called only on the first get; later calls skip construction
        // and return the stored instance.
        if (!this::instance.isInitialized)
            instance = AttributionManager(
                metrixLifecycle = MetrixLifecycle_Provider.get(),
                networkCourier = NetworkCourier_Provider.get(),
                eventCourier = EventCourier_Provider.get(),
                applicationInfoHelper = ApplicationInfoHelper_Provider.get(),
                appLifecycleListener = MetrixAppLifecycleListener_Provider.get(),
                metrixStorage = MetrixStorage_Provider.get()
            )
        return instance
    }
}
