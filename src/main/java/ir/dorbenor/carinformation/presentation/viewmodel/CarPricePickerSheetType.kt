package ir.dorbenor.carinformation.presentation.viewmodel

/** Which picker sheet of the car price form is open; NONE when no sheet is. */
enum class CarPricePickerSheetType {
    NONE,
    CAR_MODEL,
    BUILD_YEAR,
    CAR_TYPE,
    COLOR,
    COLORED_PIECES,
    CHANGED_PIECES,
}
