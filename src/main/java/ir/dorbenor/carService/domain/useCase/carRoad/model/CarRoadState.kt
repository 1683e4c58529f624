/*
 * State for the car road screen; its result starts Empty until a fetch replaces it.
 */
package ir.dorbenor.carService.domain.useCase.carRoad.model

import ir.dorbenor.carService.domain.entities.carRoad.CarRoadResponseModel
import ir.dorbenor.core.domain.UiState

data class CarRoadState(
    val carRoadResponse: UiState<CarRoadResponseModel> = UiState.Empty,
    val dateFrom: String? = null,
    val dateTo: String? = null,
)
