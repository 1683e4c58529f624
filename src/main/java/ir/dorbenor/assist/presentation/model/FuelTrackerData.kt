/*
 * Fuel tracker assist entry tagged FUEL_TRACKER. Its override fields replace the open base
 * getters, so reads through a CarAssist reference return these values.
 */
package ir.dorbenor.assist.presentation.model

import androidx.compose.runtime.Stable

@Stable
data class FuelTrackerData(
    override val title: String,
    override val iconUrl: String,
    override val routeType: String,
    override val routeTarget: String,
    override val routeParameters: String?,
    val data: FuelTracker?,
) : CarAssist(title, iconUrl, CarAssistType.FUEL_TRACKER, routeType, routeTarget, routeParameters)
