/*
 * Supplies one MetrixGlobalLifecycle, created with no arguments on the first get() call and reused
 * for every later call.
 */
package ir.dorravo.internal

import ir.dorravo.internal.utils.common.di.Provider

object MetrixGlobalLifecycle_Provider : Provider<MetrixGlobalLifecycle> {
    private lateinit var instance: MetrixGlobalLifecycle

    override fun get(): MetrixGlobalLifecycle {
        if (!::instance.isInitialized) {
            instance = MetrixGlobalLifecycle()
        }
        return instance
    }
}
