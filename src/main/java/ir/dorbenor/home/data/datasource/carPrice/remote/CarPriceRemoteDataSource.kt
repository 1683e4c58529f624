/*
 * Declares the four remote calls behind the car price feature. They fetch the constant reference
 * data, search brands by text, fetch one car's information by id, and send a price inquiry built
 * from a CarPriceReminderBody. Each returns a Kotlin Result, not a DataResult.
 */
package ir.dorbenor.home.data.datasource.carPrice.remote

import ir.dorbenor.carinformation.data.model.CarInfoResponse
import ir.dorbenor.home.domain.entity.carPrice.carBrand.CarPriceBrandSearchResponseItem
import ir.dorbenor.home.domain.entity.carPrice.constant.CarPriceConstantResponse
import ir.dorbenor.home.domain.entity.carPrice.priceInquiry.CarPriceInquiryResponse
import ir.dorbenor.home.domain.entity.carPrice.reminder.CarPriceReminderBody

interface CarPriceRemoteDataSource {
    suspend fun fetchCarPriceConstant(): Result<CarPriceConstantResponse>
    suspend fun fetchCarPriceBrandSearch(brand: String): Result<List<CarPriceBrandSearchResponseItem>>
    suspend fun fetchCarInfo(carId: String): Result<CarInfoResponse>
    suspend fun fetchCarPriceInquiry(model: CarPriceReminderBody): Result<CarPriceInquiryResponse>
}
