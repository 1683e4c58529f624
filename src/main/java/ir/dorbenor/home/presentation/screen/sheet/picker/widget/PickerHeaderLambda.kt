package ir.dorbenor.home.presentation.screen.sheet.picker.widget

import androidx.compose.runtime.Composer

import ir.dorbenor.home.domain.entity.carPrice.state.PickerType

// One class serves two lambdas: classId 0 recomposes the header, any other id draws the picker sheet content
internal class PickerHeaderLambda(
    private val pickerType: PickerType,
    private val onDismiss: () -> Unit,
    private val classId: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, int: Int) =
        when (classId) {
            // Any nonzero classId, negative ones included, draws the sheet content; composer and
            // the int argument are never read.
            0 -> PickerHeader(pickerType, onDismiss)
            else -> CarPricePickerSheetContent(
                pickerType = pickerType,
                onDismiss = onDismiss
            )
        }
}
