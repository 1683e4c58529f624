/*
 * Price payload for a CarPriceData entry: the price text and a Long change amount.
 */
package ir.dorbenor.assist.presentation.model

import androidx.compose.runtime.Stable

@Stable
data class CarPrice(
    val price: String,
    val priceChange: Long,
)
