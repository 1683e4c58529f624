/*
 * Clearance screen state: the chosen car paired with the car-list load result, the entered
 * national code and VIN, sheet and payment visibility flags, a pagination count, and two request
 * states.
 */
package ir.dorbenor.clearance.presenetation.viewModel

import ir.dorbenor.core.data.model.ClearanceResultModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car

data class ClearanceUiState(
    val carsInfo: Pair<Car?, DataResult<List<Car>>?>,
    val currentNationalCode: String,
    val currentVinNumber: String,
    val isShownChoseCarsBottomSheet: Boolean,
    val paginationCount: Int,
    val clearance: UiState<ClearanceResultModel>,
    val requestClearance: UiState<ClearanceResultModel>,
    val isShownClearancePayment: Boolean,
)
