/*
 * Keeps the car price detail screen's whole UI state in one immutable value. This covers load
 * status, the kilometer dialog flag and its text, the current car and its info, the price inquiry
 * result, and the reminder picker options. As a data class, it can be changed field by field with
 * copy().
 */
package ir.dorbenor.carService.presentation.carPrice.viewModel

import ir.dorbenor.carinformation.presentation.model.CarInfoUiModel
import ir.dorbenor.carinformation.presentation.viewmodel.CarPricePickerSheetItem
import ir.dorbenor.core.presentation.model.ScreenState
import ir.dorbenor.core.presentation.model.car.CarUiModel
import ir.dorbenor.home.domain.entity.carPrice.priceInquiry.CarPriceInquiryUiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class CarPriceDetailScreenState(
    val screenState: ScreenState,
    val showKilometerDialog: Boolean,
    val kilometer: String,
    val currentCar: CarUiModel,
    val carInfo: CarInfoUiModel,
    val carPriceInquiry: CarPriceInquiryUiModel?,
    val reminderOptionsList: ImmutableList<CarPricePickerSheetItem>
) {
    companion object {
        @JvmField
        val EMPTY = CarPriceDetailScreenState(
            screenState = ScreenState.EMPTY,
            showKilometerDialog = false,
            kilometer = "",
            currentCar = CarUiModel.EMPTY,
            carInfo = CarInfoUiModel.EMPTY,
            carPriceInquiry = null,
            reminderOptionsList = persistentListOf()
        )
    }
}
