/*
 * Holds one chart point for display: a date string, the raw price and its formatted text.
 */
package ir.dorbenor.home.domain.entity.carPrice.priceInquiry

import ir.dorbenor.core.data.model.Domain

data class CarPriceChartUiModel(
    val date: String,
    val price: Long,
    val priceFormatted: String
) : Domain
