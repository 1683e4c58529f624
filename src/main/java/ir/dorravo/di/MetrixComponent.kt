/*
 * Declares the accessors through which SDK code reaches storage, serialization, session, device,
 * network and referrer helpers, the Android Context and lifecycle objects. It also declares two
 * inject methods that fill the fields of tasks. The interface extends MetrixModuleComponent, so it
 * can be passed where that type is expected. DIMetrixComponent supplies each accessor by calling a
 * provider object.
 */
package ir.dorravo.di

import android.content.Context

import ir.dorravo.AppManifest
import ir.dorravo.AttributionManager
import ir.dorravo.Authentication
import ir.dorravo.DeeplinkLauncher
import ir.dorravo.UserConfiguration
import ir.dorravo.UserInfoHolder
import ir.dorravo.internal.LegacySupportPatch
import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.init.MetrixModuleComponent
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.internal.utils.common.ManifestReader
import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.messaging.EventCourier
import ir.dorravo.messaging.EventsPosterTask
import ir.dorravo.referrer.Referrer
import ir.dorravo.referrer.internal.ReferrerLifecycle
import ir.dorravo.session.SessionEndDetectorTask
import ir.dorravo.session.SessionIdProvider
import ir.dorravo.session.SessionProvider
import ir.dorravo.utils.DeviceIdHelper
import ir.dorravo.utils.DeviceInfoProvider
import ir.dorravo.utils.GeoUtils
import ir.dorravo.utils.NetworkInfoHelper
import ir.dorravo.utils.SimInfoHelper

/**
 * Root dependency injection component provided to Metrix SDK on initialisation.
 */
internal interface MetrixComponent : MetrixModuleComponent {
    fun attributionManager(): AttributionManager

    fun deviceInfoProvider(): DeviceInfoProvider

    fun sessionProvider(): SessionProvider

    fun deviceIdHelper(): DeviceIdHelper

    /**
     * UserConfiguration exposes plain mutable vars, so callers can change the settings in place.
     */
    fun userConfiguration(): UserConfiguration

    fun metrixStorage(): MetrixStorage

    fun metrixMoshi(): MetrixMoshi

    /**
     * Returns the holder of the stored user ID and its listener.
     */
    fun userIdHolder(): UserInfoHolder

    fun serverConfig(): ServerConfig

    fun eventCourier(): EventCourier

    fun deeplinkLauncher(): DeeplinkLauncher

    fun advertisingInfoProvider(): AdvertisingInfoProvider

    fun deviceInfoHelper(): DeviceInfoHelper

    fun sessionIdProvider(): SessionIdProvider

    fun simInfoHelper(): SimInfoHelper

    fun networkInfoHelper(): NetworkInfoHelper

    fun manifestReader(): ManifestReader

    fun referrerLifecycle(): ReferrerLifecycle

    fun applicationInfoHelper(): ApplicationInfoHelper

    fun referrer(): Referrer

    fun globalLifecycle(): MetrixGlobalLifecycle

    fun lifecycle(): Lifecycle

    fun appManifest(): AppManifest

    fun authenticationHelper(): Authentication

    fun context(): Context

    fun geoUtils(): GeoUtils

    fun appState(): AppState

    /**
     * Supplies the legacy user ID that UserInfoHolder.checkUserIdStatus uses when no ID is stored.
     */
    fun legacySupport(): LegacySupportPatch

    /**
     * The two overloads are chosen by the argument's static type, and each fills the fields of an
     * already built task.
     */
    fun inject(sessionEndDetectorTask: SessionEndDetectorTask)

    fun inject(eventsPosterTask: EventsPosterTask)
}
