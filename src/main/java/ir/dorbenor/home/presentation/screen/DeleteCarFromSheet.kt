/*
 * Deletes the car that the delete-car sheet state holds through the view model's car repository,
 * and passes the view model's success and failure callbacks along.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.runtime.State
import ir.dorbenor.home.presentation.viewmodel.HomeUiState
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.deleteCarOnSuccess

internal suspend fun deleteCarFromSheet(
    homeViewModel: HomeViewModel,
    uiState: State<HomeUiState>,
) {
    // Nothing to delete when the sheet holds no car
    val carId = uiState.value.isDeleteCarSheetVisible.first?.id ?: return
    // The outcome reaches the view model only through these two callbacks, and this function
    // returns nothing about it.
    homeViewModel.carRepository.deleteCar(
        carId,
        homeViewModel.deleteCarOnSuccess,
        homeViewModel.onCarCrudOperationFailed
    )
}
