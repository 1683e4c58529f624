/*
 * Builds the NetworkCourier once, on first use, from the user info holder, the authentication
 * object and the SDK's Moshi instance, then returns the same one on every later call.
 */
package ir.dorravo.network

import ir.dorravo.Authentication_Provider
import ir.dorravo.UserInfoHolder_Provider
import ir.dorravo.internal.MetrixMoshi_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object NetworkCourier_Provider : Provider<NetworkCourier> {
    private val instance by lazy {
        NetworkCourier(UserInfoHolder_Provider.get(), Authentication_Provider.get(), MetrixMoshi_Provider.get())
    }
    override fun get() = instance
}
