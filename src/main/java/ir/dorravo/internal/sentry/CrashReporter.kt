/*
 * Turns a throwable into a crash model and posts it, but only when the current config carries a
 * DSN. A failed post is logged; a successful one is ignored.
 */
package ir.dorravo.internal.sentry

import ir.dorravo.internal.ServerConfig_Provider
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.network.NetworkCourier
import ir.dorravo.internal.network.NetworkCourier_Provider
import ir.dorravo.internal.sentry.model.SentryCrashModel
import ir.dorravo.internal.utils.common.callBy
import ir.dorravo.internal.utils.common.di.Provider

/** Sends the SDK's own crashes to the crash endpoint, when the config names one. */
internal class CrashReporter(private val networkCourier: NetworkCourier) {
    fun reportError(throwable: Throwable) {
        // The default config has no DSN, so nothing is sent until the server supplies one.
        val dsn = ServerConfig_Provider.get().config.sentryDSN ?: return
        networkCourier.reportCrash(dsn, SentryCrashModel.from(throwable)).callBy({}, {
            Mlog.warn("Sentry", "Reporting a crash failed", it)
        })
    }
}

internal object CrashReporter_Provider : Provider<CrashReporter> {
    /**
     * One shared reporter, built on first use.
     */
    private val instance by lazy { CrashReporter(NetworkCourier_Provider.get()) }
    override fun get() = instance
}
