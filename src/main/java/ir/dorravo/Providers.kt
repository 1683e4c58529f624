/*
 * Lazily built single instances of the app-level configuration objects; each is created on its
 * first get() and reused after that.
 */
package ir.dorravo

import ir.dorravo.internal.utils.common.ManifestReader_Provider
import ir.dorravo.internal.utils.common.di.Provider

internal object UserConfiguration_Provider : Provider<UserConfiguration> {
    private val instance by lazy { UserConfiguration() }
    override fun get() = instance
}

internal object Authentication_Provider : Provider<Authentication> {
    private val instance by lazy { Authentication() }
    override fun get() = instance
}

/**
 * Draws on the other providers, so the reader, configuration and authentication it uses are the
 * same instances every other caller gets.
 */
internal object AppManifest_Provider : Provider<AppManifest> {
    private val instance by lazy {
        AppManifest(ManifestReader_Provider.get(), UserConfiguration_Provider.get(), Authentication_Provider.get())
    }
    override fun get() = instance
}
