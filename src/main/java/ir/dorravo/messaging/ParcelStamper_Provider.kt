/*
 * Creates one ParcelStamper on the first get, caches it, and returns it on every later call.
 */
package ir.dorravo.messaging

import ir.dorravo.internal.utils.common.di.Provider

internal object ParcelStamper_Provider : Provider<ParcelStamper> {
    private var instance: ParcelStamper? = null
    override fun get(): ParcelStamper =
        instance
            ?: ParcelStamper().also {
                instance = it
            }
}
