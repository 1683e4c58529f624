/*
 * Retrofit endpoint that loads the car-price market view through one suspending GET.
 */
package ir.dorbenor.marketView.data.dataSource

import ir.dorbenor.marketView.data.model.MarketViewDto

import retrofit2.http.GET

interface MarketViewApi {
    @GET("app/v2/car-price/market-view")
    suspend fun fetchMarketView(): MarketViewDto
}
