package ir.dorbenor.assist.presentation.component

import androidx.compose.runtime.Composable

import calendar.CalendarComposables
import components.AppComponents
import rtl.RtlTextKt

// Delegates to the composable that matches the variant.
@Composable
fun FuelTrackerDispatch(
    variant: Int,
    title: String,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Only 0, 1 and 2 have their own target. Any other value, negative included, falls to
    // ChooseImageMethodSheetContent.
    when (variant) {
        0 -> AppComponents.FuelTracker(title, onClick, content)
        1 -> RtlTextKt.CarPriceContent(title, onClick, content)
        2 -> CalendarComposables.CarServiceContent(title, onClick, content)
        else -> AppComponents.ChooseImageMethodSheetContent(title, onClick, content)
    }
}
