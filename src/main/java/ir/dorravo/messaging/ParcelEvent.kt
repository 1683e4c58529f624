/*
 * Base type for events carried in parcels. Equality and hashing use only id, so two events with
 * the same id but different fields count as equal and collapse into one entry in sets and map
 * keys.
 */
package ir.dorravo.messaging

import ir.dorravo.internal.utils.common.Time

internal abstract class ParcelEvent {
    abstract val type: EventType
    abstract val id: String
    abstract val time: Time
    abstract val connectionType: String

    override fun equals(other: Any?): Boolean {
        return other is ParcelEvent &&
                id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
