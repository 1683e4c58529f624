/*
 * Service record payload with a title, a date and a mileage, each held as a string.
 */
package ir.dorbenor.assist.presentation.model

import androidx.compose.runtime.Stable

@Stable
data class CarService(
    val title: String,
    val date: String,
    val mileage: String,
)
