package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.home.domain.entity.homeStructure.AttributionTrackerUiModel

/**
 * Throws ClassCastException unless eventLogRepository is an EventLogRepositoryImpl; a null
 * eventData sends an empty map.
 */
internal fun HomeViewModel.logTilePressEvent(model: AttributionTrackerUiModel) {
    (eventLogRepository as EventLogRepositoryImpl).homeTileClicked(
        model.eventName,
        buildMap {
            // Quotes are stripped from keys and values; missing values become empty strings
            model.eventData?.forEach { (key, value) ->
                put(key.toString().replace("\"", ""), value?.toString()?.replace("\"", "") ?: "")
            }
        },
    )
}
