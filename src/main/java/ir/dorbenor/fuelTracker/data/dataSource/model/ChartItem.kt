/*
 * Holds one chart point, a sum and a date, both strings.
 */
package ir.dorbenor.fuelTracker.data.dataSource.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartItem(
    val sum: String,
    val date: String,
)
