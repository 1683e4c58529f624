/*
 * Keeps pending events in memory and mirrors each one into a private SharedPreferences file, keyed
 * by event id and serialized with a Moshi adapter. New events go into newEvents and removed ids
 * into removedEvents, and allEvents folds both into storedEvents only when it is read. Writes
 * travel as PersistAction values through a relay, are buffered, and are written in one editor
 * batch after the relay has been quiet for STORE_WRITE_RATE_LIMIT. restoreEvents reloads the file
 * at startup, and storeEvent turns away duplicate ids and event types that have reached the
 * configured pending limit, using per-type counters.
 */
package ir.dorravo.messaging

import android.content.Context

import com.squareup.moshi.JsonDataException

import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.millis
import ir.dorravo.internal.utils.common.rx.PublishRelay
import ir.dorravo.internal.utils.common.rx.justDo

import java.io.IOException

internal class EventStore(
    private val metrixConfig: MetrixConfig,
    moshi: MetrixMoshi,
    context: Context
) {
    private val sharedPrefs = context.getSharedPreferences(EVENT_STORE_NAME, Context.MODE_PRIVATE)
    private val eventAdapter = moshi.adapter(Event::class.java)
    private val persister = PublishRelay<PersistAction>()
    /**
     * Count of pending events per type, compared against maxPendingEventsForType in storeEvent; it
     * goes up on store and restore and down on removal.
     */
    private val eventCountPerType = mutableMapOf<EventType, Int>()

    private fun decreaseEventCount(eventType: EventType) {
        // A missing entry defaults to 1, so removing an uncounted type stores 0 rather than -1.
        eventCountPerType[eventType] = (eventCountPerType[eventType] ?: 1) - 1
    }

    private fun increaseEventCount(eventType: EventType) {
        eventCountPerType[eventType] = (eventCountPerType[eventType] ?: 0) + 1
    }

    /**
     * Kotlin runs initializers in declaration order, so this runs before the collections below
     * exist; the subscriptions set up here use only persister, sharedPrefs and eventAdapter.
     */
    init {
        initializeEventPersisting()
    }

    private var storedEvents: List<Event> = listOf()
    private var newEvents: MutableList<Event> = mutableListOf()
    private var removedEvents: MutableSet<String> = mutableSetOf()

    /**
     * Ids the store currently holds; contains and size read this set, so it changes at once, while
     * storedEvents catches up only on the next allEvents read.
     */
    private val existingEventIds = mutableSetOf<String>()

    // Changes are collected as they arrive and written to shared prefs in one batch once the relay goes quiet
    private fun initializeEventPersisting() {
        // Shared buffer: the first subscriber appends every action, and the debounced one writes
        // the whole buffer and then empties it.
        val changes = ArrayList<PersistAction>()
        persister.justDo {
            changes.add(it)
        }
        // debounce emits only after STORE_WRITE_RATE_LIMIT passes with no new action, so a burst
        // of saves and removes becomes one commit.
        persister.debounce(STORE_WRITE_RATE_LIMIT).justDo {
            if (changes.isEmpty()) return@justDo
            Mlog.trace("EventStore", "Persisting ${changes.size} changes in event store")
            val editor = sharedPrefs.edit()
            changes.forEach { change ->
                when (change) {
                    is PersistAction.Save -> {
                        val storedEvent = change.storedEvent
                        val json = eventAdapter.toJson(storedEvent)
                        editor.putString(storedEvent.id, json).apply()
                    }
                    is PersistAction.Remove -> editor.remove(change.eventId)
                }
            }
            editor.apply()
            // Cleared after the write so the next batch starts empty.
            changes.clear()
        }
    }

    fun contains(eventId: String): Boolean {
        return existingEventIds.contains(eventId)
    }

    // Merges pending additions and removals into the stored list when read
    val allEvents: List<Event>
        get() {
            // Example: storedEvents [A, B], newEvents [C], removedEvents {A} gives [C, B]; both
            // pending collections are reset and storedEvents becomes [C, B].
            var items = storedEvents
            // Add new events
            if (newEvents.isNotEmpty()) {
                items = newEvents + items
                newEvents = mutableListOf()
            }
            // Filter the removed items
            if (removedEvents.isNotEmpty()) {
                items = items.filter { !removedEvents.contains(it.id) }
                removedEvents = mutableSetOf()
            }
            storedEvents = items
            return items
        }

    val size: Int
        get() =
            existingEventIds.size

    // With insertIfNotExist false, only events that are already known to the store are persisted
    fun persistEvent(event: Event, insertIfNotExist: Boolean = true): Boolean {
        // Only queues the write; it never touches memory, counts or existingEventIds, and returns
        // true once the save is queued.
        if (insertIfNotExist || existingEventIds.contains(event.id)) {
            persister.accept(PersistAction.Save(event))
            return true
        } else {
            return false
        }
    }

    fun readEvents(): List<Event> {
        return allEvents
    }

    /**
     * Removes the event from memory immediately; the removal is persisted later.
     */

    fun removeEvent(storedEventId: String, storedEventType: EventType) {
        // Memory changes happen at once, while the key is deleted from prefs only when the next
        // batch is flushed.
        removedEvents.add(storedEventId)
        existingEventIds.remove(storedEventId)
        persister.accept(PersistAction.Remove(storedEventId))
        decreaseEventCount(storedEventType)
    }

    fun removeEvents(storedEvents: List<Pair<String, EventType>>) {
        storedEvents.forEach { (id, type) ->
            removeEvent(id, type)
        }
    }

    /**
     * Returns the highest sendPriority among recovered events, starting from WHENEVER, or null
     * when the file is empty, when every entry fails to decode, or when an unexpected exception
     * reaches the outer catch.
     */
    fun restoreEvents(): SendPriority? {
        try {
            // Restore pending events in shared prefs
            val pendingEventKeys = sharedPrefs.all.keys
            val failedEvents = mutableListOf<String>()
            val recoveredEvents = mutableListOf<Event>()
            if (pendingEventKeys.isNotEmpty()) {
                var sendPriority: SendPriority = SendPriority.WHENEVER
                pendingEventKeys.mapNotNull { key ->
                    sharedPrefs.getString(key, "")
                        ?.takeIf { serialized -> !serialized.isBlank() }
                        ?.let {
                            try {
                                eventAdapter.fromJson(it)
                            } catch (exp: Exception) {
                                // Only IO and JSON data errors mark a single entry as failed; any
                                // other exception is rethrown, and the outer catch then logs it
                                // and abandons the whole restore.
                                if (exp is IOException || exp is JsonDataException) {
                                    Mlog.warn("EventStore", "Unable to recover persisted event", exp, "Event Data" to it)
                                    failedEvents.add(key)
                                    null
                                } else {
                                    throw exp
                                }
                            }
                        }
                }.forEach { event ->
                    recoveredEvents += event
                    increaseEventCount(event.type)
                    if (event.sendPriority > sendPriority) {
                        sendPriority = event.sendPriority
                    }
                }
                // Recovered events are added to newEvents, so the next allEvents read merges them
                // into storedEvents.
                newEvents.addAll(recoveredEvents)
                // Load existing ids into id set
                existingEventIds.addAll(recoveredEvents.map { it.id })
                Mlog.debug(
                    "EventStore",
                    "Restored ${pendingEventKeys.size} pending events, will schedule with priority $sendPriority",
                    "Event Types" to recoveredEvents
                        .groupBy { it.type }
                        .map { it.key to it.value.size }
                        .toMap()
                )
                // Entries that could not be decoded are deleted from prefs through the batched
                // writer.
                failedEvents.forEach {
                    persister.accept(PersistAction.Remove(it))
                }
                // Blank entries count in pendingEventKeys but are neither recovered nor failed.
                // Example: 2 keys that both fail gives null; 2 keys with 1 failure returns the
                // priority.
                return if (failedEvents.size == pendingEventKeys.size) null else sendPriority
            } else {
                return null
            }
        } catch (exp: Exception) {
            Mlog.error("Event", EventRestoreException("Restoring events failed", exp))
            return null
        }
    }

    // Store in memory and enqueue to be saved
    fun storeEvent(event: Event, persist: Boolean): Boolean {
        // Duplicate id
        if (event.id in existingEventIds) {
            val eventJson = eventAdapter.toJson(event)
            Mlog.error("EventStore", "Attempted to store event with duplicate id", "Event" to eventJson)
            return false
        }

        // Example: with a limit of 100 and 100 events of that type pending, the event is rejected
        // and nothing is stored.
        if ((eventCountPerType[event.type] ?: 0) >= metrixConfig.maxPendingEventsForType(event.type)) {
            Mlog.warn
                .message("Ignoring event with type ${event.type}, too many events of this type are already pending")
                .withTag("EventStore")
                .withData("Pending Count", eventCountPerType[event.type])
                .aggregate("event_type_limit", millis(500)) {
                    message("Ignoring ${logs.size} events with type ${event.type}, too many events of this type are already pending")
                    withData("Pending Count", eventCountPerType[event.type])
                }
                .log()
            return false
        }

        // The event is added to memory first, then optionally persisted, then counted.
        newEvents.add(event)
        existingEventIds.add(event.id)

        // With persist false the event lives only in memory and is not restored after a restart
        // unless persistEvent is called for it later.
        if (persist) persistEvent(event)

        increaseEventCount(event.type)
        return true
    }

    companion object {
        /**
         * Name of the SharedPreferences file; restoreEvents treats every key in it as an event id.
         */
        const val EVENT_STORE_NAME = "metrix_event_store"

        private val STORE_WRITE_RATE_LIMIT = millis(1000)
    }
}
