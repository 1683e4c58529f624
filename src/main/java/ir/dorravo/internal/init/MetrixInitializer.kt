package ir.dorravo.internal.init

import android.content.Context
import android.util.Log
import ir.dorravo.di.DIMetrixComponent
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.ExceptionCatcher
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.di.DIMetrixInternalComponent
import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.internal.di.MetrixInternalModule
import ir.dorravo.lifecycle.di.DILifecycleComponent
import ir.dorravo.messaging.PostOffice_Provider
import ir.dorravo.referrer.di.DIReferrerComponent

/**
 * Starts the SDK when the app's process starts (registered in the manifest). It builds the
 * components, reads the manifest settings and registers the Metrix component; a failure leaves
 * the component out, so the API drops its calls. The rest of the start runs on the CPU executor.
 */
internal class MetrixInitializer : InitProvider() {
    override fun initialize(context: Context) {
        val internalComponent = DIMetrixInternalComponent.builder()
            .metrixInternalModule(MetrixInternalModule(context.applicationContext ?: context))
            .build()
        MetrixInternals.registerComponent(MetrixInternalComponent::class.java, internalComponent)
        ExceptionCatcher.registerUnhandledMetrixExceptionCatcher()

        val referrerComponent = DIReferrerComponent()
        val metrix = DIMetrixComponent.builder()
            .metrixInternalComponent(internalComponent)
            .lifecycleComponent(DILifecycleComponent.builder().metrixInternalComponent(internalComponent).build())
            .referrerComponent(referrerComponent)
            .build()
        try {
            metrix.appManifest().extractManifestData()
        } catch (e: Exception) {
            Log.e("Metrix", "Initializing Metrix failed", e)
            return
        }
        metrix.lifecycle().registerActivityLifecycle()
        MetrixInternals.registerComponent(MetrixComponent::class.java, metrix)

        cpuExecutor {
            metrix.globalLifecycle().preInitComplete()
            metrix.legacySupport().checkForLegacySessions()
            metrix.userIdHolder().checkUserIdStatus()
            metrix.sessionProvider().initializeSessionFlow()
            metrix.attributionManager().checkAttributionState()
            referrerComponent.referrerStateController().checkReferrerState()
            metrix.deeplinkLauncher().checkForDeferredDeeplink()
            PostOffice_Provider.get().restore()
            metrix.globalLifecycle().postInitComplete()
        }
    }
}
