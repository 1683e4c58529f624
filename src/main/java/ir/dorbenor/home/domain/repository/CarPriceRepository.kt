/*
 * Declares suspending car price operations: a brand search, constant data, a price inquiry and a
 * car info lookup. Each wraps its outcome in Kotlin's Result, so callers must unwrap success or
 * failure.
 */
package ir.dorbenor.home.domain.repository

import ir.dorbenor.carinformation.data.model.CarInfoResponse
import ir.dorbenor.home.domain.entity.carPrice.carBrand.CarPriceBrandSearchResponseItem
import ir.dorbenor.home.domain.entity.carPrice.constant.CarPriceConstantResponse
import ir.dorbenor.home.domain.entity.carPrice.priceInquiry.CarPriceInquiryResponse
import ir.dorbenor.home.domain.entity.carPrice.reminder.CarPriceReminderBody

interface CarPriceRepository {
    suspend fun carPriceBrandSearch(brand:String): Result<List<CarPriceBrandSearchResponseItem>>
    suspend fun fetchCarPriceConstant(): Result<CarPriceConstantResponse>
    /**
     * The inquiry takes the body type from the reminder package, not an inquiry-specific type.
     */
    suspend fun fetchCarPriceInquiry(body: CarPriceReminderBody): Result<CarPriceInquiryResponse>
    suspend fun fetchCarInfo(carId:String): Result<CarInfoResponse>
}
