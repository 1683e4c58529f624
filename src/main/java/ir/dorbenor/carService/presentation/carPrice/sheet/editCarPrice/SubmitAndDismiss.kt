package ir.dorbenor.carService.presentation.carPrice.sheet.editCarPrice

import ir.dorbenor.carService.presentation.carPrice.viewModel.EditCarPriceSheetViewModel
import ir.dorbenor.core.data.repository.CarRepositoryImpl

internal suspend fun submitAndDismiss(
    viewModel: EditCarPriceSheetViewModel,
    onDismiss: () -> Unit,
) {
    // License of the car held in the repository's current cars info, if any
    val license = (viewModel.carRepository as CarRepositoryImpl)._carsInfoFlow.value.first?.license
    if (license != null) {
        viewModel.carPriceUseCase.onSubmitCarPriceForm(license)
    }
    // Runs once the submit call returns, or straight away when no license is found, so the sheet
    // closes either way.
    onDismiss()
}
