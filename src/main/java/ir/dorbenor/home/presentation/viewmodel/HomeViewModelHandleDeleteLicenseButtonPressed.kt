/*
 * Decides what pressing delete on a car does: with too few cars it shows a warning dialog,
 * otherwise it opens the delete-car bottom sheet.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.home.domain.entity.carBox.CarData
import ir.dorbenor.home.presentation.viewmodel.model.HomeSheetType

import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.handleDeleteLicenseButtonPressed(car: CarData) {
    val contentItemCount = _mutableState.value.homeContentData.homeContentItems.size
    // With two or fewer content entries, the warning dialog is shown and the sheet never opens.
    if (contentItemCount <= 2) {
        toggleDeleteLastCarWarningDialogVisibility()
        return
    }
    // The sheet type is set before the effect is sent, so the sheet opens showing delete-car
    // content.
    _mutableState.update { it.copy(mainSheetType = HomeSheetType.DELETE_CAR) }
    effectChannel.send(HomeContract.Effect.ShowMainBottomSheet)
}
