/*
 * Car service assist entry that passes CAR_SERVICE as the base type. It carries a nullable
 * CarService payload alongside the shared routing fields.
 */
package ir.dorbenor.assist.presentation.model

import androidx.compose.runtime.Stable

@Stable
data class CarServiceData(
    override val title: String,
    override val iconUrl: String,
    override val routeType: String,
    override val routeTarget: String,
    override val routeParameters: String?,
    val data: CarService?,
) : CarAssist(title, iconUrl, CarAssistType.CAR_SERVICE, routeType, routeTarget, routeParameters)
