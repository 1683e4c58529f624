/*
 * Fuel tracker payload with a title, a description and a price, each kept as a string.
 */
package ir.dorbenor.assist.presentation.model

import androidx.compose.runtime.Stable

@Stable
data class FuelTracker(
    val title: String,
    val description: String,
    val price: String,
)
