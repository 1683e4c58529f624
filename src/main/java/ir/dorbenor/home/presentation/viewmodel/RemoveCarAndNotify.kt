/*
 * Removes a car from the home pages, keeps the current car or hands its place to the first car
 * left, then refreshes the car box, hides the main bottom sheet and shows the given message as an
 * alert.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.app.presentation.AlertModel
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.removeCarAndNotify(carId: Int, message: String) {
    val homeContentItems =
        _mutableState.value.homeContentData.homeContentItems
            .toMutableMap()
            .apply {
                remove(carId)
            }
    // The current car keeps its page as the pages shift; a deleted current car gives it to the
    // first car left.
    val currentCar = _mutableState.value.homeContentData.currentCar?.takeIf { it.carBoxData.id != carId }
        ?: homeContentItems.values.first().carData
    // The page is the current car's position among the keys left, so with keys 3, 7 and 9,
    // removing 7 moves current car 9 to page 1.
    _mutableState.update { currentState ->
        currentState.copy(
            homeContentData =
                currentState.homeContentData.copy(
                    homeContentItems = homeContentItems.toImmutableMap(),
                    currentCar = currentCar,
                    forcedCurrentPage = homeContentItems.keys.indexOf(currentCar.carBoxData.id),
                ),
        )
    }
    fetchCarBoxItems(true)
    effectChannel.send(HomeContract.Effect.HideMainBottomSheet)
    showAlertUseCase.customAlert(AlertModel(message = message))
}
