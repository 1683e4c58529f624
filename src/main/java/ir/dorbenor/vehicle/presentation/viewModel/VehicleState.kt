package ir.dorbenor.vehicle.presentation.viewModel

import ir.dorbenor.core.domain.UiState
import ir.dorbenor.vehicle.domain.entity.VehicleBrandEntity
import ir.dorbenor.vehicle.domain.entity.VehicleEntity
import ir.dorbenor.vehicle.domain.entity.VehicleTypeEntity

/**
 * The vehicle search: the last list the server sent, and the brand and vehicle type chosen as
 * filters, each as (filter active, entity).
 */
data class VehicleState(
    val vehicles: UiState<VehicleEntity>,
    val selectedBrand: Pair<Boolean, VehicleBrandEntity?>?,
    val selectedModel: Pair<Boolean, VehicleTypeEntity?>?
)
