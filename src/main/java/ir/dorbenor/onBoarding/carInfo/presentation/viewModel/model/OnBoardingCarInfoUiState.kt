/*
 * Holds everything the on-boarding car-info screen shows: car load state, price picker and filled
 * form, national code, and the reminder and national-code server results.
 */
package ir.dorbenor.onBoarding.carInfo.presentation.viewModel.model

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.home.domain.entity.carPrice.state.CarPriceFormModel
import ir.dorbenor.home.domain.entity.carPrice.state.PickerSheetData

data class OnBoardingCarInfoUiState(
    val carsInfo: UiState<Pair<Car?, *>>,
    val carPricePickerSheetData: PickerSheetData,
    val carPriceSheetFilledFormInfo: CarPriceFormModel,
    val nationalCode: String?,
    val reminderServerResponse: DataResult<*>?,
    val nationalCodeResponse: DataResult<*>?,
)
