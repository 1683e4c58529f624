/*
 * Represents an attribution event as a name plus optional immutable event data, and EMPTY is a
 * shared instance with a non-null, empty data map.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import ir.dorbenor.core.data.model.Domain
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

data class AttributionTrackerUiModel(
    val eventName: String,
    val eventData: ImmutableMap<*, *>? = null,
) : Domain {
    companion object {
        val EMPTY: AttributionTrackerUiModel =
            AttributionTrackerUiModel("", eventData = persistentMapOf<Any, Any>())
    }
}
