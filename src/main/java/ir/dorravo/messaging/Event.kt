/*
 * Base type for every message; equality and hashing rest on id alone.
 */
package ir.dorravo.messaging

import ir.dorravo.internal.utils.common.Time

internal abstract class Event {
    abstract val id: String
    abstract val type: EventType
    abstract val time: Time
    abstract val sendPriority: SendPriority
    abstract val connectionType: String

    /**
     * Events that share an id are equal even when their type or time differ, so a set or map key
     * keeps only one of them.
     */
    override fun equals(other: Any?): Boolean {
        return other is Event && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
