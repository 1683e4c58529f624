/*
 * Retrofit endpoints for the car-price feature: static constants, brand and model search by a text
 * query, a per-car-user config, and a price inquiry driven entirely by query parameters.
 */
package ir.dorbenor.home.data.datasource.carPrice.api

import ir.dorbenor.carinformation.data.model.CarInfoResponse
import ir.dorbenor.home.domain.entity.carPrice.carBrand.CarPriceBrandSearchResponseItem
import ir.dorbenor.home.domain.entity.carPrice.constant.CarPriceConstantResponse
import ir.dorbenor.home.domain.entity.carPrice.priceInquiry.CarPriceInquiryResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CarPriceApi {

    @GET("v1/car-price/constant")
    suspend fun fetchCarPriceConstant(): CarPriceConstantResponse

    @GET("v1/car-price/brand-models")
    suspend fun fetchCarPriceBrandSearch(
        @Query("q") brand: String
    ): List<CarPriceBrandSearchResponseItem>

    /**
     * The carId argument fills the {carUser} path segment rather than a query parameter.
     */
    @GET("app/v2/car-user/{carUser}/car-price/config")
    suspend fun fetchCarInfo(
        @Path("carUser") carId: String
    ): CarInfoResponse

    /**
     * Retrofit leaves out any query parameter whose value is null, so only license is always sent
     * and the other parameters go out only when set.
     */
    @GET("v1/car-price/inquiry")
    suspend fun carPriceInquiry(
        @Query("license") license: String,
        @Query("car_type_id") carTypeId: String?,
        @Query("build_year") buildYear: String?,
        @Query("body_status") bodyStatus: String?,
        @Query("replaced_parts") replacedParts: String?,
        @Query("color") color: String?,
        @Query("kilometer") kilometer: Int?,
        @Query("invoice_id") invoiceId: String?
    ): CarPriceInquiryResponse


}
