package ir.dorbenor.home.domain.entity.carPrice.state

/**
 * Manages the state for the various picker bottom sheets used within the "Edit Car Price" form.
 *
 * This data class aggregates the states for each individual picker and keeps track of which
 * picker is currently active.
 *
 * @property currentPickerType The type of picker that is currently active, or null if none.
 * @property modelState The state of the picker for selecting the car model.
 * @property typeState The state of the picker for selecting the car's type.
 * @property buildYearState The state of the picker for selecting the car's build year.
 * @property coloredPieceState The state of the picker for the car's colored pieces.
 * @property changedPieceState The state of the picker for the car's changed pieces.
 * @property colorState The state of the picker for selecting the car's color.
 */
data class PickerSheetData(
    val currentPickerType: PickerType? = null,
    val modelState: PickerType = PickerType.CarModel(),
    val typeState: PickerType = PickerType.CarType(),
    val buildYearState: PickerType = PickerType.CarYear(),
    val coloredPieceState: PickerType = PickerType.CarColoredPiece(),
    val changedPieceState: PickerType = PickerType.CarChangedPiece(),
    val colorState: PickerType = PickerType.CarColor(),
)
