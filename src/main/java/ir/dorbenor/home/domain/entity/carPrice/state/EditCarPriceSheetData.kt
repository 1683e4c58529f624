package ir.dorbenor.home.domain.entity.carPrice.state

/**
 * Represents the data for the "Edit Car Price" bottom sheet.
 *
 * This state tracks whether the edit sheet is open, whether the submit button is enabled,
 * the data entered in the form, and the state of the picker sheets opened from this sheet.
 *
 * @property isCarPriceSheetOpen Flag to control the visibility of the bottom sheet.
 * @property isSubmitButtonEnable Flag to control whether the "Submit" button is interactive.
 * @property carPriceSheetFormInfo Holds the user's input from the form.
 * @property pickerSheetData Manages the state of the picker sheets (model, type, year, colored piece,
 * changed piece, color) used for selecting car details.
 */
data class EditCarPriceSheetData(
    val isCarPriceSheetOpen: Boolean = false,
    val isSubmitButtonEnable: Boolean = false,
    val carPriceSheetFormInfo: CarPriceFormModel = CarPriceFormModel(),
    val pickerSheetData: PickerSheetData = PickerSheetData(),
)
