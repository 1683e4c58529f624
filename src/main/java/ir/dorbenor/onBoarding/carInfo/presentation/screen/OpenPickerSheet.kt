/*
 * Shows the picker bottom sheet, suspending while the show animation runs.
 */
package ir.dorbenor.onBoarding.carInfo.presentation.screen

import androidx.compose.material.ModalBottomSheetState

internal suspend fun openPickerSheet(pickerSheetState: ModalBottomSheetState) = pickerSheetState.show()
