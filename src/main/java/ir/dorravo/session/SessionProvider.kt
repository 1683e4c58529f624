/*
 * Tracks a user session as a persisted list of visited activities, driven by the activity resume
 * and pause streams from the lifecycle listener. On resume, an empty list starts a new session: a
 * first entry is added, session info is renewed and a new-session event is sent. Otherwise the
 * resume appends a new entry or refreshes the last one. On pause, the elapsed time is added to the
 * last entry. Each resume or pause pushes a flag into a relay: false schedules a delayed unique
 * session-end work request and true cancels it. initializeSessionFlow wires these listeners, and
 * endSession reports and clears the flow.
 */
package ir.dorravo.session

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.PersistedList
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.now
import ir.dorravo.internal.utils.common.rx.BehaviorRelay
import ir.dorravo.internal.utils.common.rx.justDo
import ir.dorravo.messaging.EventCourier
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Values carried by the relay: true is sent on every resume and false on every pause.
 */
private typealias EndSession = Boolean

internal class SessionProvider(
    private val eventCourier: EventCourier,
    private val serverConfig: ServerConfig,
    private val appLifecycleListener: MetrixAppLifecycleListener,
    private val sessionIdProvider: SessionIdProvider,
    private val context: Context,
    private val lastSessionHolder: LastSessionHolder,
    metrixStorage: MetrixStorage
) {
    /**
     * Persisted entries in visit order; an empty list means the next resume starts a new session.
     */
    private val sessionFlow: PersistedList<SessionActivity> =
        metrixStorage.createStoredList("user_session_flow", SessionActivity::class.java)

    /**
     * Stored and defaults to true; onNewSession reads it before setting it false, so only the
     * first session's event receives true.
     */
    private var firstSession: Boolean by metrixStorage.storedBoolean(
        "is_first_session",
        true
    )

    // A debounce to check if session should stop after an activity goes of foreground.
    private val sessionStateDebounce = BehaviorRelay<EndSession>()

    /**
     * Defaults to zero milliseconds until the first pause or resume; endSession reports it as the
     * session's end time.
     */
    private var activityPauseTime: Time by metrixStorage.storedObject(
        "activity_pause_time",
        Time(0, TimeUnit.MILLISECONDS),
        Time::class.java
    )

    private fun activityPaused() {
        activityPauseTime = now()
        sessionStateDebounce.accept(false)
    }

    private fun activityResumed() {
        // Resume also overwrites the pause time, so the field holds the latest pause or resume
        // moment.
        activityPauseTime = now()
        sessionStateDebounce.accept(true)
    }

    private fun addNewSessionActivity(activityName: String) {
        // The two now() calls are separate, so startTime and lastResumeTime may differ slightly;
        // duration starts at 0 and grows only on pause.
        val newSessionActivity = SessionActivity(
            name = activityName,
            startTime = now(),
            lastResumeTime = now(),
            duration = 0
        )
        sessionFlow.add(newSessionActivity)
        Mlog.trace(
            "Session", "Added a new activity to session",
            Pair("Session", sessionFlow)
        )
    }

    private fun onNewSession() {
        // Session info is renewed before the event is sent, and the first-session flag is read
        // before it is cleared.
        sessionIdProvider.renewSessionInfo()
        eventCourier.newSession(firstSession)
        firstSession = false
    }

    private fun registerEndSessionListener() {
        // The relay is split into two subscriptions: pauses schedule end detection and resumes
        // cancel it.
        sessionStateDebounce
            .filter { !it }
            .justDo { scheduleSessionEndDetectionTask() }

        // Whenever an activity is resumed (true received from the debounce) the pending end detection is cancelled:
        sessionStateDebounce
            .filter { it }
            .justDo {
                WorkManagerImpl
                    .getInstance(context)
                    .cancelUniqueWork("metrix_session_end_detector")
            }
    }

    private fun scheduleSessionEndDetectionTask() {
        // The delay comes from the server's sessionEndThreshold; for example, with 30 s, detection
        // runs 30 s after the last pause unless a resume cancels it first.
        val task = OneTimeWorkRequest.Builder(SessionEndDetectorTask::class.java)
            .addTag("metrix_session_end_detector")
            .addTag("metrix")
            .addTag("${sessionIdProvider.sessionNumber}" + "SessionNumber: ")
            .setInitialDelay(serverConfig.config.sessionEndThreshold.toMillis(), TimeUnit.MILLISECONDS)
            .build()

        // The unique name matches the one cancelled on resume; REPLACE makes a second pause within
        // the window restart the delay, not add a task.
        WorkManagerImpl
            .getInstance(context)
            .beginUniqueWork(
                "metrix_session_end_detector",
                ExistingWorkPolicy.REPLACE,
                Collections.singletonList(task)
            )
            .enqueue()
    }

    private fun sendSessionStopEvent() {
        eventCourier.sessionStopped(sessionFlow, activityPauseTime)
    }

    /**
     * Precondition: the flow is non-empty and its last entry is the paused activity; otherwise a
     * SessionException carrying the mismatched names is thrown.
     */
    private fun updateActivityDuration(activityName: String) {
        try {
            if (sessionFlow.isEmpty()) {
                throw SessionException("SessionFlow is empty", Pair("Activity Name", activityName))
            }

            if (sessionFlow.last().name == activityName) {
                sessionFlow.last().duration += now().minus(sessionFlow.last().startTime)
                    .toMillis()
                sessionFlow.save()
            } else throw SessionException(
                "Wrong value as last seen activity in sessionFlow",
                Pair("Expected Last Seen Activity", activityName),
                Pair("Last Activity In Session", sessionFlow.last().name)
            )
        } catch (throwable: Throwable) {
            throw throwable
        }
    }

    private fun updateSessionFlow(activityName: String) {
        // An empty flow means a new session; a different activity adds an entry; the same activity
        // is only restarted.
        if (sessionFlow.isEmpty()) {
            addNewSessionActivity(activityName)
            onNewSession()
        } else if (sessionFlow.last().name != activityName) {
            addNewSessionActivity(activityName)
        } else if (sessionFlow.last().name == activityName) {
            // The entry is mutated in place, so save() is needed to persist the change.
            sessionFlow.last().startTime = now()
            sessionFlow.save()
        }
    }

    fun endSession() {
        Mlog.info(
            "Session",
            "User session ended",
            Pair("Id", sessionIdProvider.sessionId),
            Pair("Session Number", sessionIdProvider.sessionNumber),
            Pair("Flow", sessionFlow)
        )

        // The stop event is sent before the flow is cleared, so it receives the populated list.
        // Clearing lets the next resume start a new session.
        sendSessionStopEvent()
        // clean sessionFlow list here
        sessionFlow.clear()
        // clear activity funnel list
        appLifecycleListener.activityFunnel.clear()

        // Session info is marked dirty for the next session.
        sessionIdProvider.dirtySessionInfo = true
        // Records the latest pause or resume time as the last session's time.
        lastSessionHolder.lastSession = activityPauseTime
    }

    fun initializeSessionFlow() {
        registerEndSessionListener()

        // After the flow is updated, activityResumed sends true to cancel any pending end
        // detection; the error path does the same.
        appLifecycleListener.onActivityResumed()
            .subscribe(
                onNext = {
                    updateSessionFlow(it)
                    Mlog.info(
                        "Session",
                        "SessionFlow was updated due to activity resume",
                        Pair("Session Id", sessionIdProvider.sessionId),
                        Pair("Session Number", sessionIdProvider.sessionNumber),
                        Pair("Last Activity", sessionFlow.last())
                    )
                    activityResumed()
                },
                onError = {
                    Mlog.error(
                        "Session",
                        "Error trying to update session flow on activity resume",
                        it,
                        Pair("Session Id", sessionIdProvider.sessionId),
                        Pair("Session Number", sessionIdProvider.sessionNumber)
                    )
                    activityResumed()
                }
            )

        // The pause path logs SessionException data pairs on error and still calls activityPaused,
        // so end detection is scheduled either way.
        appLifecycleListener.onActivityPaused()
            .subscribe(
                onNext = {
                    updateActivityDuration(it)
                    Mlog.trace(
                        "Session",
                        "Activity duration was updated in the sessionFlow",
                        Pair("Session Id", sessionIdProvider.sessionId),
                        Pair("Session Number", sessionIdProvider.sessionNumber),
                        Pair("Activity", sessionFlow.last().name),
                        Pair("Duration", sessionFlow.last().duration)
                    )
                    activityPaused()
                },
                onError = { ex: Throwable ->
                    Mlog.error(
                        "Session",
                        "Error trying to update activity duration in sessionFlow",
                        ex,
                        Pair("Session Id", sessionIdProvider.sessionId),
                        Pair("Session Number", sessionIdProvider.sessionNumber),
                        *((ex as? SessionException)?.data ?: emptyArray())
                    )
                    activityPaused()
                }
            )
    }

}
