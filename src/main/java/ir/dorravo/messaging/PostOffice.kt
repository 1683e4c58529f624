package ir.dorravo.messaging

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import ir.dorravo.UserInfoHolder
import ir.dorravo.UserInfoHolder_Provider
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.di.Context_Provider
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.network.NetworkCourier
import ir.dorravo.network.NetworkCourier_Provider
import java.util.concurrent.TimeUnit

/**
 * Takes every event in: it is kept in the [EventStore] and the [EventsPosterTask] is scheduled,
 * at once for IMMEDIATE events, after [WHENEVER_DELAY_SECONDS] otherwise. The task posts all
 * pending events in one stamped parcel and drops them from the store once the server took them;
 * a failed post (no network, a server error) is retried with a growing delay.
 */
internal class PostOffice(
    private val eventStore: EventStore,
    private val parcelStamper: ParcelStamper,
    private val networkCourier: NetworkCourier,
    private val userInfoHolder: UserInfoHolder,
    private val context: Context
) {
    fun sendEvent(event: Event) {
        if (eventStore.storeEvent(event, persist = true)) schedulePosting(event.sendPriority)
    }

    fun restore() {
        eventStore.restoreEvents()?.let { schedulePosting(it) }
    }

    private fun schedulePosting(priority: SendPriority) {
        val request = OneTimeWorkRequest.Builder(EventsPosterTask::class.java)
            .addTag("metrix")
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
            .apply { if (priority == SendPriority.WHENEVER) setInitialDelay(WHENEVER_DELAY_SECONDS, TimeUnit.SECONDS) }
            .build()
        val policy = if (priority == SendPriority.IMMEDIATE) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP
        WorkManager.getInstance(context).enqueueUniqueWork(TASK_NAME, policy, request)
    }

    /** Posts the pending events; returns false when they must be tried again. */
    fun postEvents(): Boolean {
        val events = eventStore.readEvents()
        if (events.isEmpty()) return true
        val parcel = parcelStamper.stampParcel(Parcel(events = events))
        return try {
            val response = networkCourier.postParcel(parcel).execute()
            if (!response.isSuccessful) {
                Mlog.warn("PostOffice", "Posting the parcel failed", "code" to response.code())
                return false
            }
            eventStore.removeEvents(events.map { it.id to it.type })
            response.body()?.userId?.let { userInfoHolder.updateUserId(it) }
            Mlog.debug("PostOffice", "Parcel posted", "events" to events.size)
            true
        } catch (e: Exception) {
            Mlog.warn("PostOffice", "Posting the parcel failed", e)
            false
        }
    }

    companion object {
        const val TASK_NAME = "metrix_events_sender"
        const val WHENEVER_DELAY_SECONDS = 30L
    }
}

/** The WorkManager task that posts the pending events. */
internal class EventsPosterTask(context: Context, params: WorkerParameters) : Worker(context, params) {
    lateinit var postOffice: PostOffice

    override fun doWork(): Result {
        val metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in events poster task")
        metrix.inject(this)
        return if (postOffice.postEvents()) Result.success() else Result.retry()
    }
}

internal object PostOffice_Provider : Provider<PostOffice> {
    private val instance by lazy {
        PostOffice(
            EventStore_Provider.get(), ParcelStamper_Provider.get(), NetworkCourier_Provider.get(),
            UserInfoHolder_Provider.get(), Context_Provider.get()
        )
    }
    override fun get() = instance
}
