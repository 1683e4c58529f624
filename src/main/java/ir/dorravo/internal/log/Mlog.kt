/*
 * Every call builds a LogItem at its level's priority and ends in log(). Items without an
 * aggregate key are written at once. Aggregated items share two maps guarded by Mlog's lock, so
 * throttling holds across threads. write() puts the item tag in brackets before the text and any
 * data, and prints under one fixed logcat tag.
 */
package ir.dorravo.internal.log

import android.util.Log
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.nowMillis

/**
 * The SDK's logger. Each level is called directly, Mlog.info(tag, message, "key" to value...),
 * or built up, Mlog.warn.message(...).withTag(...).log(). Lines go to logcat under "Metrix".
 */
object Mlog {
    val trace = Level(Log.VERBOSE)
    val debug = Level(Log.DEBUG)
    val info = Level(Log.INFO)
    val warn = Level(Log.WARN)
    val error = Level(Log.ERROR)
    val wtf = Level(Log.ASSERT)

    /**
     * For each aggregate key, the time in milliseconds when its current window began.
     */
    private val aggregates = mutableMapOf<String, Long>()
    /**
     * For each aggregate key, the items held back during its current window.
     */
    private val aggregated = mutableMapOf<String, MutableList<LogItem>>()

    class Level(private val priority: Int) {
        operator fun invoke(tag: String, message: String, vararg data: Pair<String, Any?>) =
            LogItem(priority).withTag(tag).message(message).also { it.data.putAll(data) }.log()

        operator fun invoke(tag: String, message: String, error: Throwable?, vararg data: Pair<String, Any?>) =
            LogItem(priority).withTag(tag).message(message).withError(error).also { it.data.putAll(data) }.log()

        operator fun invoke(tag: String, error: Throwable, vararg data: Pair<String, Any?>) =
            LogItem(priority).withTag(tag).message(error.message ?: "").withError(error).also { it.data.putAll(data) }.log()

        fun message(message: String) = LogItem(priority).message(message)
        fun withTag(vararg tags: String) = LogItem(priority).withTag(*tags)
        fun withError(error: Throwable?) = LogItem(priority).withError(error)
    }

    class LogItem(val priority: Int) {
        var tag = "Metrix"
        var text = ""
        var error: Throwable? = null
        val data = linkedMapOf<String, Any?>()
        /** The items grouped under one aggregate key, when the aggregate lambda runs. */
        var logs: List<LogItem> = listOf()
        private var aggregateKey: String? = null
        private var aggregateTime: Time? = null
        private var aggregator: (LogItem.() -> Unit)? = null

        fun message(message: String) = apply { text = message }
        /**
         * Several tags are joined into one: withTag("Net", "Send") gives "Net, Send".
         */
        fun withTag(vararg tags: String) = apply { tag = tags.joinToString(", ") }
        fun withError(error: Throwable?) = apply { this.error = error }
        fun withData(key: String, value: Any?) = apply { data[key] = value }

        /** Items with the same key within [time] of the first are logged once, through [f]. */
        fun aggregate(key: String, time: Time, f: LogItem.() -> Unit) = apply {
            aggregateKey = key; aggregateTime = time; aggregator = f
        }

        /**
         * Example with key K and a 10 s window: an item at 0 s is written and opens the window.
         * Items at 3 s and 5 s are only held. An item at 12 s takes both, runs the aggregator on
         * itself with logs set to them, and is then written. Had only one item been held, it would
         * be written as is just before the 12 s item.
         */
        fun log() {
            val key = aggregateKey
            if (key == null) { write(); return }
            synchronized(Mlog) {
                val start = aggregates[key]
                val now = nowMillis()
                // aggregate() sets aggregateTime together with the key, so it is present whenever
                // the key is.
                if (start != null && now - start < aggregateTime!!.toMillis()) {
                    aggregated.getOrPut(key) { mutableListOf() }.add(this)
                    return
                }
                val grouped = aggregated.remove(key)
                aggregates[key] = now
                if (grouped != null && grouped.size > 1) {
                    logs = grouped
                    aggregator!!.invoke(this)
                } else grouped?.singleOrNull()?.write()
            }
            write()
        }

        private fun write() {
            // Example: tag Net, text Sent and data {id=3} give "[Net] Sent {id=3}"; an error's
            // stack trace follows on new lines.
            val line = "[$tag] $text" + if (data.isEmpty()) "" else " $data"
            try {
                Log.println(priority, "Metrix", line + (error?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
            } catch (e: RuntimeException) {
                // android.util.Log is not there outside a device or Robolectric
            }
        }
    }
}
