/*
 * Implements the root component by passing each accessor to the matching provider object's get, so
 * the component holds no state of its own. The Builder writes the lifecycle, internal and referrer
 * components into the shared MetrixComponentDependencies object rather than into the component,
 * and build returns a new DIMetrixComponent. Those lateinit fields stay unset until their setter
 * is called, and reading one earlier throws. The inject methods hand each task to its
 * FieldsInjector.
 */
package ir.dorravo.di

import ir.dorravo.AppManifest_Provider
import ir.dorravo.AttributionManager_Provider
import ir.dorravo.Authentication_Provider
import ir.dorravo.DeeplinkLauncher_Provider
import ir.dorravo.UserConfiguration_Provider
import ir.dorravo.UserInfoHolder_Provider
import ir.dorravo.internal.LegacySupportPatch_Provider
import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.lifecycle.di.LifecycleComponent
import ir.dorravo.messaging.EventCourier_Provider
import ir.dorravo.messaging.EventsPosterTask
import ir.dorravo.messaging.EventsPosterTask_FieldsInjector
import ir.dorravo.referrer.di.ReferrerComponent
import ir.dorravo.session.SessionEndDetectorTask
import ir.dorravo.session.SessionEndDetectorTask_FieldsInjector
import ir.dorravo.session.SessionIdProvider_Provider
import ir.dorravo.session.SessionProvider_Provider
import ir.dorravo.utils.DeviceIdHelper_Provider
import ir.dorravo.utils.DeviceInfoProvider_Provider
import ir.dorravo.utils.GeoUtils_Provider
import ir.dorravo.utils.NetworkInfoHelper_Provider
import ir.dorravo.utils.SimInfoHelper_Provider
import ir.dorravo.internal.MetrixGlobalLifecycle_Provider
import ir.dorravo.internal.MetrixMoshi_Provider
import ir.dorravo.internal.MetrixStorage_Provider
import ir.dorravo.internal.ServerConfig_Provider
import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider_Provider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper_Provider
import ir.dorravo.internal.utils.common.DeviceInfoHelper_Provider
import ir.dorravo.internal.utils.common.ManifestReader_Provider
import ir.dorravo.lifecycle.AppState_Provider
import ir.dorravo.lifecycle.Lifecycle_Provider
import ir.dorravo.referrer.Referrer_Provider
import ir.dorravo.referrer.internal.ReferrerLifecycle_Provider

/**
 * The private constructor means instances come only from Builder.build.
 */
internal class DIMetrixComponent private constructor() : MetrixComponent {
    /**
     * Each accessor calls its provider every time. Whether the same object comes back depends on
     * that provider; UserInfoHolder_Provider, for example, caches one instance.
     */
    override fun attributionManager() = AttributionManager_Provider.get()

    override fun deviceInfoProvider() = DeviceInfoProvider_Provider.get()

    override fun sessionProvider() = SessionProvider_Provider.get()

    override fun deviceIdHelper() = DeviceIdHelper_Provider.get()

    override fun userConfiguration() = UserConfiguration_Provider.get()

    override fun metrixStorage() = MetrixStorage_Provider.get()

    override fun metrixMoshi() = MetrixMoshi_Provider.get()

    override fun userIdHolder() = UserInfoHolder_Provider.get()

    override fun serverConfig() = ServerConfig_Provider.get()

    override fun eventCourier() = EventCourier_Provider.get()

    override fun deeplinkLauncher() = DeeplinkLauncher_Provider.get()

    override fun advertisingInfoProvider() = AdvertisingInfoProvider_Provider.get()

    override fun deviceInfoHelper() = DeviceInfoHelper_Provider.get()

    override fun sessionIdProvider() = SessionIdProvider_Provider.get()

    override fun simInfoHelper() = SimInfoHelper_Provider.get()

    override fun networkInfoHelper() = NetworkInfoHelper_Provider.get()

    override fun manifestReader() = ManifestReader_Provider.get()

    override fun referrerLifecycle() = ReferrerLifecycle_Provider.get()

    override fun applicationInfoHelper() = ApplicationInfoHelper_Provider.get()

    override fun referrer() = Referrer_Provider.get()

    override fun globalLifecycle() = MetrixGlobalLifecycle_Provider.get()

    override fun lifecycle() = Lifecycle_Provider.get()

    override fun appManifest() = AppManifest_Provider.get()

    override fun authenticationHelper() = Authentication_Provider.get()

    override fun context() = Context_Provider.get()

    override fun geoUtils() = GeoUtils_Provider.get()

    override fun appState() = AppState_Provider.get()

    override fun legacySupport() = LegacySupportPatch_Provider.get()

    /**
     * The setters store into a global object rather than into the builder. Two builders therefore
     * share and overwrite the same values, and the last call wins.
     */
    class Builder {
        fun lifecycleComponent(lifecycleComponent: LifecycleComponent): Builder =
            apply {
                MetrixComponentDependencies.lifecycleComponent = lifecycleComponent
            }

        fun metrixInternalComponent(metrixInternalComponent: MetrixInternalComponent): Builder =
            apply {
                MetrixComponentDependencies.metrixInternalComponent = metrixInternalComponent
            }

        fun referrerComponent(referrerComponent: ReferrerComponent): Builder =
            apply {
                MetrixComponentDependencies.referrerComponent = referrerComponent
            }

        // build does not check that the setters were called. It returns a new component on each
        // call, but every such component reads the same providers.
        fun build(): MetrixComponent = DIMetrixComponent()
    }

    /**
     * Fills the fields of an already built task through SessionEndDetectorTask_FieldsInjector.
     */
    override fun inject(sessionEndDetectorTask: SessionEndDetectorTask) {
        SessionEndDetectorTask_FieldsInjector.injectFields(sessionEndDetectorTask)
    }

    /**
     * Does the same for an events poster task through its own injector.
     */
    override fun inject(eventsPosterTask: EventsPosterTask) {
        EventsPosterTask_FieldsInjector.injectFields(eventsPosterTask)
    }

    companion object {
        /**
         * Usage order is builder(), then the three setters, then build().
         */
        fun builder() = DIMetrixComponent.Builder()
    }
}
