/*
 * State of the edit car-price sheet: an open flag, submit-button enablement, form contents and
 * nested picker data, starting closed and disabled.
 */
package ir.dorbenor.carService.domain.entities.carPrice.state

import ir.dorbenor.carService.domain.entities.carPrice.CarPriceFormModel

data class EditCarPriceSheetData(
    val isCarPriceSheetOpen: Boolean = false,
    val isSubmitButtonEnable:Boolean=false,
    val carPriceSheetFormInfo: CarPriceFormModel = CarPriceFormModel(),
    val pickerSheetData: PickerSheetData = PickerSheetData()
)
