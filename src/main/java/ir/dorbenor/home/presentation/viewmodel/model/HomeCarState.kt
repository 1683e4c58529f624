/*
 * Groups the home car section's UI state with defaults, so a fresh instance shows no sheets or
 * expanded items, starts both load states as UiState.Empty, and has both auto-pay switches on.
 */
package ir.dorbenor.home.presentation.viewmodel.model

import ir.dorbenor.core.domain.UiState
import ir.dorbenor.home.domain.entity.carBox.CarData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The add/update sheet flag is a Pair: first is the car attached to the sheet or null, second is
 * visibility; each auto-pay switch has its own waiting flag.
 */
data class HomeCarState(
    val expandedCarSelectItems: ImmutableList<HomeCarSelectUiItem> = persistentListOf(),
    val isCarSelectionSheetVisible: Boolean = false,
    val isAddUpdateCarSheetVisible: Pair<CarData?, Boolean> = Pair(null, false),
    val isDeleteCarSheetVisible: Boolean = false,
    val deleteCarSheetCarData: CarData? = null,
    val autoPayInformation: UiState<HomeAutoPayInformation> = UiState.Empty,
    val featureAvailability: UiState<FeatureAvailabilityModel> = UiState.Empty,
    val freewayAutoPaySwitchStatus: Boolean = true,
    val tehranAutoPaySwitchStatus: Boolean = true,
    val isWaitingFreewaySwitchStatus: Boolean = false,
    val isWaitingTehranSwitchStatus: Boolean = false
)
