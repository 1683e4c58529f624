/*
 * Hides the picker bottom sheet, suspending while the hide animation runs.
 */
package ir.dorbenor.onBoarding.carInfo.presentation.screen

import androidx.compose.material.ModalBottomSheetState

internal suspend fun dismissPickerSheet(pickerSheetState: ModalBottomSheetState) = pickerSheetState.hide()
