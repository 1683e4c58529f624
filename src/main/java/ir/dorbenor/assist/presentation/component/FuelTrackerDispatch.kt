/*
 * Picks one of four composables by variant and passes each the same title, onClick and content
 * unchanged.
 */
package ir.dorbenor.assist.presentation.component

import androidx.compose.runtime.Composable

import ir.dorbenor.docBag.presentation.screen.docBag.ChooseImageMethodSheetContent

// Delegates to the composable that matches the variant.
@Composable
fun FuelTrackerDispatch(
    variant: Int,
    title: String,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Only 0, 1 and 2 reach the car composables; any other value goes to
    // ChooseImageMethodSheetContent.
    when (variant) {
        0 -> FuelTracker(title, onClick, content)
        1 -> CarPriceContent(title, onClick, content)
        2 -> CarServiceContent(title, onClick, content)
        else -> ChooseImageMethodSheetContent(title, onClick, content)
    }
}
