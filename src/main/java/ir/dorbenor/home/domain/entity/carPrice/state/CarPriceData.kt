package ir.dorbenor.home.domain.entity.carPrice.state

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.home.domain.entity.carPrice.constant.CarPriceConstantResponse
import ir.dorbenor.home.domain.entity.carPrice.priceInquiry.CarPriceInquiryUiModel

/**
 * Consolidated data structure for the car price flow.
 */
data class CarPriceData(
    val carInfo: UiState<Any?> = UiState.Empty,
    val priceInquiryInfo: CarPriceInquiryUiModel? = null,
    val priceConstants: CarPriceConstantResponse? = null,
    val reminderServerResponse: DataResult<Any>? = null
)
