/*
 * Lists the shared services of the internal dependency graph. The start builds one implementation
 * and registers it in MetrixInternals under this interface. It also hands the implementation to
 * the lifecycle and main components, so they all draw the same instances.
 */
package ir.dorravo.internal.di

import android.content.Context
import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.network.NetworkCourier
import ir.dorravo.internal.sentry.CrashReporter
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.internal.utils.common.ManifestReader

internal interface MetrixInternalComponent {
    fun advertisingInfoProvider(): AdvertisingInfoProvider
    fun applicationInfoHelper(): ApplicationInfoHelper
    /**
     * The application context when one exists, otherwise the context the start received.
     */
    fun context(): Context
    fun crashReporter(): CrashReporter
    fun deviceInfoHelper(): DeviceInfoHelper
    fun globalLifecycle(): MetrixGlobalLifecycle
    fun manifestReader(): ManifestReader
    fun metrixMoshi(): MetrixMoshi
    fun metrixStorage(): MetrixStorage
    fun networkCourier(): NetworkCourier
    fun serverConfig(): ServerConfig
}
