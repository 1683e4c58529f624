/*
 * Holds the price and litre chart series; both totals default to null when absent.
 */
package ir.dorbenor.fuelTracker.data.dataSource.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Chart(
    val price: ChartData,
    val totalPrice: String? = null,
    val liter: ChartData,
    val totalLiter: String? = null,
)
