/*
 * Moshi response body holding the list of market-view result rows.
 */
package ir.dorbenor.marketView.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketViewDto(
    val results: List<ResultDto>
)
