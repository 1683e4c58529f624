/*
 * Creates a LegacySupportPatch on the first get() call and hands back that same instance on every
 * later call.
 */
package ir.dorravo.internal

import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.session.SessionIdProvider_Provider
import ir.dorravo.utils.DBUtils_Provider

object LegacySupportPatch_Provider : Provider<LegacySupportPatch> {
    private lateinit var instance: LegacySupportPatch

    override fun get(): LegacySupportPatch {
        if (!::instance.isInitialized) {
            // Both dependencies are fetched from their own providers at the moment of this first
            // call.
            instance = LegacySupportPatch(DBUtils_Provider.get(), SessionIdProvider_Provider.get())
        }
        return instance
    }
}
