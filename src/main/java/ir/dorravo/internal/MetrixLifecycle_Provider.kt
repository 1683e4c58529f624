/*
 * Creates one MetrixLifecycle from the provided Context on the first get() call and returns it
 * afterwards, so every caller shares its user-id state.
 */
package ir.dorravo.internal

import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.di.Provider

object MetrixLifecycle_Provider : Provider<MetrixLifecycle> {
    private lateinit var instance: MetrixLifecycle

    override fun get(): MetrixLifecycle {
        if (!::instance.isInitialized) {
            instance = MetrixLifecycle(Context_Provider.get())
        }
        return instance
    }
}
