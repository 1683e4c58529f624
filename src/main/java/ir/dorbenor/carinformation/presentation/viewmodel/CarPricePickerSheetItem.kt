/*
 * One selectable row in a car price picker sheet, carrying its selection state.
 */
package ir.dorbenor.carinformation.presentation.viewmodel

data class CarPricePickerSheetItem(
    val id: String,
    val label: String,
    val isSelected: Boolean,
)
