/*
 * Lazily builds one DeeplinkLauncher from the other providers on the first get call, then returns
 * that same instance on every later call.
 */
package ir.dorravo

import ir.dorravo.internal.utils.common.ApplicationInfoHelper_Provider
import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.MetrixStorage_Provider
import ir.dorravo.referrer.internal.ReferrerLifecycle_Provider
import ir.dorravo.referrer.Referrer_Provider
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.network.NetworkCourier_Provider
import ir.dorravo.session.SessionIdProvider_Provider

internal object DeeplinkLauncher_Provider : Provider<DeeplinkLauncher> {
    private lateinit var instance: DeeplinkLauncher

    override fun get(): DeeplinkLauncher {
        // The dependencies are resolved only on this first call, and each one comes from its own
        // provider's get.
        if (!::instance.isInitialized) {
            instance = DeeplinkLauncher(
                sessionIdProvider = SessionIdProvider_Provider.get(),
                networkCourier = NetworkCourier_Provider.get(),
                referrerLifecycle = ReferrerLifecycle_Provider.get(),
                referrer = Referrer_Provider.get(),
                context = Context_Provider.get(),
                applicationInfoHelper = ApplicationInfoHelper_Provider.get(),
                metrixStorage = MetrixStorage_Provider.get()
            )
        }
        return instance
    }
}
