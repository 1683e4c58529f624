/*
 * Exposes the SDK's shared internal objects through MetrixInternalComponent by forwarding each
 * accessor to a singleton provider object. The component holds no state of its own, so every built
 * instance returns the same objects. The builder's metrixInternalModule() stores the module in a
 * process-wide holder. That must happen before context() is first requested, because
 * Context_Provider reads the module at that moment. build() creates the component whether or not a
 * module was set.
 */
package ir.dorravo.internal.di

import android.content.Context
import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixGlobalLifecycle_Provider
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.MetrixMoshi_Provider
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.MetrixStorage_Provider
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.ServerConfig_Provider
import ir.dorravo.internal.network.NetworkCourier
import ir.dorravo.internal.network.NetworkCourier_Provider
import ir.dorravo.internal.sentry.CrashReporter
import ir.dorravo.internal.sentry.CrashReporter_Provider
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider_Provider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.ApplicationInfoHelper_Provider
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper_Provider
import ir.dorravo.internal.utils.common.ManifestReader
import ir.dorravo.internal.utils.common.ManifestReader_Provider

/**
 * The constructor is private, so instances come only from Builder.build().
 */
internal class DIMetrixInternalComponent private constructor() : MetrixInternalComponent {
    override fun advertisingInfoProvider(): AdvertisingInfoProvider {
        return AdvertisingInfoProvider_Provider.get()
    }

    override fun applicationInfoHelper(): ApplicationInfoHelper {
        return ApplicationInfoHelper_Provider.get()
    }

    /**
     * Context_Provider caches the first context it obtains, so a module set after this first call
     * does not change the result.
     */
    override fun context(): Context {
        return Context_Provider.get()
    }

    override fun crashReporter(): CrashReporter {
        return CrashReporter_Provider.get()
    }

    override fun deviceInfoHelper(): DeviceInfoHelper {
        return DeviceInfoHelper_Provider.get()
    }

    override fun globalLifecycle(): MetrixGlobalLifecycle {
        return MetrixGlobalLifecycle_Provider.get()
    }

    override fun manifestReader(): ManifestReader {
        return ManifestReader_Provider.get()
    }

    override fun metrixMoshi(): MetrixMoshi {
        return MetrixMoshi_Provider.get()
    }

    override fun metrixStorage(): MetrixStorage {
        return MetrixStorage_Provider.get()
    }

    override fun networkCourier(): NetworkCourier {
        return NetworkCourier_Provider.get()
    }

    override fun serverConfig(): ServerConfig {
        return ServerConfig_Provider.get()
    }

    class Builder {
        /**
         * Each call returns a new component, but all of them share the same provider singletons.
         */
        fun build(): MetrixInternalComponent {
            return DIMetrixInternalComponent()
        }

        /**
         * This writes to a process-wide holder, so a later call on any builder replaces the module
         * that every component sees.
         */
        fun metrixInternalModule(metrixInternalModule: MetrixInternalModule): Builder {
            MetrixInternalModule_Provider.`set`(metrixInternalModule)
            return this
        }
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}
