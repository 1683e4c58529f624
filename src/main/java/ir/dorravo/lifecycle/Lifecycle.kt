/*
 * Tracks whether the app has an activity on screen and passes activity callbacks to the SDK's
 * activity listener. Once Lifecycle registers the notifier with the Application, each resume or
 * pause first updates the shared AppState count and then reaches the listener. Created also goes
 * to the listener, and the other callbacks are dropped. Each object is built once by its lazy
 * provider, and the notifier and every caller of AppState_Provider share one AppState.
 */
package ir.dorravo.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.session.MetrixAppLifecycleListener_Provider

/** Whether the app has an activity on screen. */
internal class AppState {
    /**
     * Counts resumes minus pauses; only this class changes it.
     */
    @Volatile
    var resumedActivities = 0
        private set

    /**
     * True while at least one resumed activity has not been paused yet.
     */
    val isInForeground get() = resumedActivities > 0

    fun activityResumed() { resumedActivities++ }

    /**
     * Never drops below zero: a pause with no matching resume leaves the count at 0 instead of -1.
     */
    fun activityPaused() { if (resumedActivities > 0) resumedActivities-- }
}

/** Hands the app's activity callbacks to the SDK's activity listener and to [AppState]. */
internal class AppLifecycleNotifier(
    private val listener: AppLifecycleListener,
    private val appState: AppState
) : Application.ActivityLifecycleCallbacks {
    /**
     * Only created, resumed and paused reach the listener; the remaining callbacks do nothing.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = listener.activityCreated(activity)
    override fun onActivityResumed(activity: Activity) {
        // The count goes up before the listener runs, so the listener sees this activity already
        // counted.
        appState.activityResumed()
        listener.activityResumed(activity)
    }
    override fun onActivityPaused(activity: Activity) {
        // The count goes down first, so during the listener call isInForeground already reflects
        // the pause; with one activity shown it reads false.
        appState.activityPaused()
        listener.activityPaused(activity)
    }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/** Registers the notifier with the application, once. */
internal class Lifecycle(private val context: Context, private val notifier: AppLifecycleNotifier) {
    /**
     * Stops the same callbacks from being added twice, which would double every count change.
     */
    private var registered = false

    fun registerActivityLifecycle() {
        if (registered) return
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(notifier)
        // Set even when the application context is not an Application and nothing was registered,
        // so later calls do not try again.
        registered = true
    }
}

internal object AppState_Provider : Provider<AppState> {
    /**
     * by lazy builds the instance once, under a lock, on the first get, and every caller shares
     * it.
     */
    private val instance by lazy { AppState() }
    override fun get() = instance
}

internal object AppLifecycleNotifier_Provider : Provider<AppLifecycleNotifier> {
    /**
     * Gets the same listener instance that SessionProvider_Provider hands to SessionProvider, and
     * the shared AppState.
     */
    private val instance by lazy { AppLifecycleNotifier(MetrixAppLifecycleListener_Provider.get(), AppState_Provider.get()) }
    override fun get() = instance
}

internal object Lifecycle_Provider : Provider<Lifecycle> {
    /**
     * Building this also builds the notifier and the listener behind it.
     */
    private val instance by lazy { Lifecycle(Context_Provider.get(), AppLifecycleNotifier_Provider.get()) }
    override fun get() = instance
}
