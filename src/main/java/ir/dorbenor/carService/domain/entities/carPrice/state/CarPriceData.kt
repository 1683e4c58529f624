/*
 * Holds car-price data as a reminder UI state, an optional price inquiry, optional price constants
 * and an optional reminder server result; the reminder state starts Empty and the others start
 * null.
 */
package ir.dorbenor.carService.domain.entities.carPrice.state

import ir.dorbenor.carService.domain.entities.carPrice.CarPriceConstantResponse
import ir.dorbenor.carService.domain.entities.carPrice.CarPriceInquiryModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState

data class CarPriceData(
    val reminderInfo: UiState = UiState.Empty,
    val priceInquiryInfo: CarPriceInquiryModel? = null,
    val priceConstants: CarPriceConstantResponse? = null,
    val reminderServerResponse: DataResult? = null
)
