/*
 * Suspends on the view model's car-price form submission and returns its result unchanged.
 */
package ir.dorbenor.onBoarding.carInfo.presentation.screen

import ir.dorbenor.onBoarding.carInfo.presentation.viewModel.OnBoardingCarInfoViewModel

internal suspend fun submitCarPriceForm(viewModel: OnBoardingCarInfoViewModel) =
    viewModel.onSubmitCarPriceForm()
