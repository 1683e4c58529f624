/*
 * Holds the session data that outlasts the process and the task that ends a session.
 * SessionIdProvider keeps the id and number in MetrixStorage and renews both only after being
 * marked dirty. LastSessionHolder keeps when the last session ended. SessionEndDetectorTask gets
 * the Metrix component, has it inject SessionProvider, and ends the session. The providers build
 * each object once, and SessionProvider gets the same activity listener as AppLifecycleNotifier.
 */
package ir.dorravo.session

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.MetrixStorage_Provider
import ir.dorravo.internal.uiExecutor
import ir.dorravo.internal.utils.common.IdGenerator
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.di.FieldsInjector
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.internal.utils.common.millis
import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.lifecycle.AppLifecycleListener
import ir.dorravo.messaging.EventCourier_Provider
import ir.dorravo.internal.ServerConfig_Provider

/** One activity the user saw in a session and how long it was shown, in milliseconds. */
class SessionActivity(
    val name: String,
    var startTime: Time,
    var lastResumeTime: Time,
    var duration: Long
) {
    /**
     * For example, "Main(1500 ms)".
     */
    override fun toString() = "$name($duration ms)"
}

/**
 * Carries extra key-value pairs along with the message.
 */
internal class SessionException(message: String, vararg val data: Pair<String, Any?>) : MetrixException(message)

/** The session lifecycle listener is the app-wide activity listener. */
internal typealias MetrixAppLifecycleListener = AppLifecycleListener

/**
 * Holds the current session's id and number. A session ended marks them dirty; the next session
 * start renews them: a new id, the number one up.
 */
class SessionIdProvider(metrixStorage: MetrixStorage) {
    /**
     * Empty until the first renewal; only this class sets it.
     */
    var sessionId: String by metrixStorage.storedString("session_id", "")
        private set
    /**
     * Kept as text; toInt throws NumberFormatException if the stored text is not a number.
     */
    var sessionNumber: Int
        get() = sessionNumberText.toInt()
        private set(value) { sessionNumberText = value.toString() }
    /**
     * Starts at "-1". The first renewal turns -1 into 0 and the second into 1, so the first
     * session is number 0.
     */
    private var sessionNumberText by metrixStorage.storedString("session_number", "-1")
    /**
     * Not stored and true on each new instance, so the first renewal after a process start always
     * makes a new id. Anyone may set it back to true.
     */
    var dirtySessionInfo = true

    private var sessionIdListener: SessionIdListener? = null
    private var sessionNumberListener: SessionNumberListener? = null

    /**
     * True for -1, before any session, and for 0, the first session.
     */
    fun isFirstSession() = sessionNumber <= 0

    fun renewSessionInfo() {
        // While not dirty, repeated calls keep the same id and number.
        if (!dirtySessionInfo) return
        sessionId = IdGenerator.generateId()
        sessionNumber += 1
        dirtySessionInfo = false
        callListeners()
    }

    /**
     * Changes only the number: the id and the dirty flag stay as they are, and no listener is
     * called.
     */
    fun setCurrentSessionNum(number: Int) {
        sessionNumber = number
    }

    fun setSessionIdListener(listener: SessionIdListener) {
        sessionIdListener = listener
        // Calls both listeners, so setting one also sends the current values to the other.
        callListeners()
    }

    fun setSessionNumberListener(listener: SessionNumberListener) {
        sessionNumberListener = listener
        callListeners()
    }

    private fun callListeners() {
        // Nothing is sent before the first session has an id.
        if (sessionId.isEmpty()) return
        // The values are copied first, so each listener gets them as they were at this call even
        // if a renewal happens before the posted block runs.
        val id = sessionId
        val number = sessionNumber
        sessionIdListener?.let { uiExecutor { it.onSessionIdChanged(id) } }
        sessionNumberListener?.let { uiExecutor { it.onSessionNumberChanged(number) } }
    }
}

/** When the last session ended (the pause of its last activity). */
class LastSessionHolder(metrixStorage: MetrixStorage) {
    /**
     * Epoch millis kept as text; "0" until a session end is recorded.
     */
    private var lastSessionMillis by metrixStorage.storedString("last_session_end", "0")

    var lastSession: Time
        get() = millis(lastSessionMillis.toLong())
        set(value) { lastSessionMillis = value.toMillis().toString() }

    /**
     * Gives the same value as lastSession, read-only.
     */
    val lastSessionEndTime: Time get() = lastSession
}

/**
 * Runs once the app has been in the background for the session end threshold; ends the session.
 */
internal class SessionEndDetectorTask(context: Context, params: WorkerParameters) : Worker(context, params) {
    /**
     * Set by inject; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var sessionProvider: SessionProvider

    /**
     * A missing component throws before anything else runs. inject must set sessionProvider before
     * endSession. Once endSession returns normally, the work always reports success.
     */
    override fun doWork(): Result {
        val metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in session end detector task")
        metrix.inject(this)
        sessionProvider.endSession()
        return Result.success()
    }
}

internal object SessionEndDetectorTask_FieldsInjector : FieldsInjector<SessionEndDetectorTask> {
    override fun injectFields(instance: SessionEndDetectorTask) {
        // Uses the process-wide SessionProvider, so the task ends the same session that the rest
        // of the SDK tracks.
        instance.sessionProvider = SessionProvider_Provider.get()
    }
}

internal object SessionIdProvider_Provider : Provider<SessionIdProvider> {
    private val instance by lazy { SessionIdProvider(MetrixStorage_Provider.get()) }
    override fun get() = instance
}

internal object LastSessionHolder_Provider : Provider<LastSessionHolder> {
    private val instance by lazy { LastSessionHolder(MetrixStorage_Provider.get()) }
    override fun get() = instance
}

internal object MetrixAppLifecycleListener_Provider : Provider<MetrixAppLifecycleListener> {
    /**
     * The single listener that both AppLifecycleNotifier and SessionProvider receive.
     */
    private val instance by lazy { AppLifecycleListener() }
    override fun get() = instance
}

internal object SessionProvider_Provider : Provider<SessionProvider> {
    /**
     * The first get also builds any of these seven dependencies not yet created.
     */
    private val instance by lazy {
        SessionProvider(
            EventCourier_Provider.get(),
            ServerConfig_Provider.get(),
            MetrixAppLifecycleListener_Provider.get(),
            SessionIdProvider_Provider.get(),
            Context_Provider.get(),
            LastSessionHolder_Provider.get(),
            MetrixStorage_Provider.get()
        )
    }
    override fun get() = instance
}
