/*
 * Lazily takes the Context from the registered MetrixInternalModule on first get() and caches it
 * for later calls.
 */
package ir.dorravo.internal.di

import android.content.Context
import ir.dorravo.internal.utils.common.di.Provider

internal object Context_Provider : Provider<Context> {
    private lateinit var instance: Context

    override fun get(): Context {
        if (!::instance.isInitialized) {
            // This throws if MetrixInternalModule_Provider.set() has not been called, because its
            // lateinit field is still unset.
            instance = MetrixInternalModule_Provider.get().providesContext()
        }
        return instance
    }
}
