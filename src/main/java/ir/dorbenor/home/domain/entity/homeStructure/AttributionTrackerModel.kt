/*
 * Pairs an event name with optional untyped event data, null by default.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import kotlinx.collections.immutable.ImmutableMap

data class AttributionTrackerModel(
    val eventName: String,
    val eventData: ImmutableMap<*, *>? = null
)
