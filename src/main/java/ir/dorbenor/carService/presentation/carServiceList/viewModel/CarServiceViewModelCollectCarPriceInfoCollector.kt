/*
 * Maps each car price state to a sheet header model and passes it to the view model as
 * addServiceCarInfo.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.fuelTracker.presentation.model.CarInfoForSheetHeaderModel
import ir.dorbenor.home.domain.entity.carPrice.state.CarPriceState

internal class CarServiceViewModelCollectCarPriceInfoCollector(private val viewModel: CarServiceViewModel) {
	suspend operator fun invoke(value: CarPriceState) {
		// The image comes from the price inquiry's car, and the model and build year from carInfo,
		// so a null car leaves those fields null.
		val newModel =
			CarInfoForSheetHeaderModel(
				value.carPriceData.priceInquiryInfo?.car?.image,
				(value.carPriceData.carInfo.value as Car?)?.model,
				(value.carPriceData.carInfo.value as Car?)?.buildYear
			)
		viewModel.updateUiState(addServiceCarInfo = newModel)
	}

}
