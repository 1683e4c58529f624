/*
 * Holds one PickerType state per car attribute. Each defaults to its matching variant, and
 * currentPickerType defaults to null.
 */
package ir.dorbenor.carService.domain.entities.carPrice.state

data class PickerSheetData(
    val currentPickerType: PickerType? = null,
    val modelState: PickerType = PickerType.CarModel(),
    val typeState: PickerType = PickerType.CarType(),
    val buildYearState: PickerType = PickerType.CarYear(),
    val coloredPieceState: PickerType = PickerType.CarColoredPiece(),
    val changedPieceState: PickerType = PickerType.CarChangedPiece(),
    val colorState: PickerType = PickerType.CarColor()
)
