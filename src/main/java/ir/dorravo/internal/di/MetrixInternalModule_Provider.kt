/*
 * Process-wide holder for one MetrixInternalModule; set() must run before get(), because the
 * lateinit read throws otherwise.
 */
package ir.dorravo.internal.di

internal object MetrixInternalModule_Provider {
    private lateinit var instance: MetrixInternalModule

    fun get(): MetrixInternalModule {
        return instance
    }

    fun `set`(metrixInternalModule: MetrixInternalModule) {
        instance = metrixInternalModule
    }
}
