/*
 * Exposes the referrer objects to the rest of the SDK. DIReferrerComponent only delegates to the
 * providers, so every call returns the same process-wide instance, and the store and lifecycle
 * behind them are the ones the capturers update.
 */
package ir.dorravo.referrer.di

import ir.dorravo.referrer.Referrer
import ir.dorravo.referrer.Referrer_Provider
import ir.dorravo.referrer.ReferrerStateController
import ir.dorravo.referrer.ReferrerStateController_Provider
import ir.dorravo.referrer.internal.ReferrerLifecycle
import ir.dorravo.referrer.internal.ReferrerLifecycle_Provider

/**
 * Lists the referrer objects other parts of the SDK can ask for.
 */
internal interface ReferrerComponent {
    fun referrer(): Referrer
    fun referrerLifecycle(): ReferrerLifecycle
    fun referrerStateController(): ReferrerStateController
}

/**
 * Creates nothing itself; each call goes through the lazy provider.
 */
internal class DIReferrerComponent : ReferrerComponent {
    override fun referrer() = Referrer_Provider.get()
    override fun referrerLifecycle() = ReferrerLifecycle_Provider.get()
    override fun referrerStateController() = ReferrerStateController_Provider.get()
}
