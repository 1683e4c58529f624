/*
 * Shows a picker's error state inside a lazy list item, with the error view centered in a box that
 * fills the available space.
 */
package ir.dorbenor.carService.presentation.carPrice.sheet.picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ir.dorbenor.carService.domain.entities.carPrice.state.PickerType
import ir.dorbenor.carService.presentation.carPrice.viewModel.PickerSheetViewModel

@Composable
private fun LazyItemScope.PickerErrorView(state: PickerType, viewModel: PickerSheetViewModel) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The retry action is built from both the view model and this picker's state, so it is
        // tied to the picker being shown.
        CarServiceHomeScreenErrorView(
            retry = ErrorRetryClick(viewModel, state),
        )
    }
}
