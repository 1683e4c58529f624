/*
 * Declares the Retrofit endpoints for car prices: a price inquiry, a brand and model search, a
 * constants fetch, and reading and saving a price reminder by licence. Each call is a suspend
 * function that returns the decoded response body.
 */
package ir.dorbenor.carService.data.dataSource.carPrice.api

import ir.dorbenor.carService.domain.entities.carPrice.CarPriceBrandSearchResponseItem
import ir.dorbenor.carService.domain.entities.carPrice.CarPriceConstantResponse
import ir.dorbenor.carService.domain.entities.carPrice.CarPriceInquiryResponse
import ir.dorbenor.carService.domain.entities.carPrice.CarPriceReminderBody
import ir.dorbenor.carService.domain.entities.carPrice.CarPriceReminderResponse
import ir.dorbenor.carService.domain.entities.carPrice.SetCarPriceResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CarPriceApi {
    /**
     * Retrofit leaves out any query parameter whose argument is null, so callers send only the
     * fields they have.
     */
    @GET("v1/car-price/inquiry")
    suspend fun carPriceInquiry(
        @Query("license") license: String?,
        @Query("car_type_id") carTypeId: String?,
        @Query("build_year") buildYear: String?,
        @Query("body_status") bodyStatus: String?,
        @Query("replaced_parts") replacedParts: String?,
        @Query("color") color: String?,
        @Query("kilometer") kilometer: Int?,
        @Query("invoice_id") invoiceId: String?,
    ): CarPriceInquiryResponse

    @GET("v1/car-price/brand-models")
    suspend fun fetchCarPriceBrandSearch(@Query("q") brand: String): List<CarPriceBrandSearchResponseItem>

    @GET("v1/car-price/constant")
    suspend fun fetchCarPriceConstant(): CarPriceConstantResponse

    @GET("v1/car-price/reminder")
    suspend fun fetchCarPriceReminder(@Query("license") license: String): CarPriceReminderResponse

    /**
     * Unlike the GET reminder, which takes only the licence, this posts the whole reminder as the
     * request body through the configured converter.
     */
    @POST("v1/car-price/reminder")
    suspend fun setCarPriceReminder(@Body body: CarPriceReminderBody): SetCarPriceResponse
}
