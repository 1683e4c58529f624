package ir.dorbenor.carService.presentation.carServiceList.viewModel

import ir.dorbenor.fuelTracker.presentation.model.CarInfoForSheetHeaderModel
import ir.dorbenor.home.domain.entity.carPrice.state.CarPriceState

internal class CarServiceViewModelCollectCarPriceInfoCollector(private val viewModel: CarServiceViewModel) {
	suspend operator fun invoke(value: CarPriceState) {
		// Each field stays null when its source is missing, so a partial price state still updates
		// the header.
		val newModel =
			CarInfoForSheetHeaderModel(
				image = value.carPriceData.priceInquiryInfo?.car?.image,
				model = value.carPriceData.carInfo.value?.model,
				year = (value.carPriceData.carInfo.value)?.buildYear
			)
		viewModel.updateUiState(carInfo = newModel)
	}

}
