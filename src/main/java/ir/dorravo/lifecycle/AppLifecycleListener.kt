package ir.dorravo.lifecycle

import android.app.Activity
import ir.dorravo.internal.utils.common.rx.BehaviorRelay
import ir.dorravo.internal.utils.common.rx.Relay

/**
 * A class to observe activity lifecycle functions.
 */
internal class AppLifecycleListener {
    /**
     * Only the created relay carries the Activity instance. The pause and resume relays carry just
     * the class simple name, so their subscribers cannot reach the activity itself.
     */
    private val activityCreateRelay = BehaviorRelay<Activity>()
    private val activityPauseRelay = BehaviorRelay<String>()
    private val activityResumeRelay = BehaviorRelay<String>()

    /** The activities resumed in the current session, in order; cleared when the session ends. */
    val activityFunnel = mutableListOf<String>()

    /**
     * Should be called on [android.app.Application.ActivityLifecycleCallbacks.onActivityCreated]
     */
    fun activityCreated(activity: Activity) {
        activityCreateRelay.accept(activity)
    }

    /**
     * Should be called on [android.app.Application.ActivityLifecycleCallbacks.onActivityPaused]
     */
    fun activityPaused(activity: Activity) {
        // Activities with the same simple name in different packages produce identical values
        // here.
        activityPauseRelay.accept(activity.javaClass.simpleName)
    }

    /**
     * Should be called on [android.app.Application.ActivityLifecycleCallbacks.onActivityResumed]
     */
    fun activityResumed(activity: Activity) {
        activityFunnel.add(activity.javaClass.simpleName)
        activityResumeRelay.accept(activity.javaClass.simpleName)
    }

    fun onActivityCreated(): Relay<Activity> {
        return activityCreateRelay
    }

    fun onActivityPaused(): Relay<String> {
        return activityPauseRelay
    }

    fun onActivityResumed(): Relay<String> {
        return activityResumeRelay
    }

}
