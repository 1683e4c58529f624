package ir.dorbenor.home.domain.repository

import ir.dorbenor.home.domain.entity.carPrice.reminder.CarPriceReminderBody

interface CarPriceRepository {
    suspend fun carPriceBrandSearch(brand:String): Result<CarPriceSearch>
    suspend fun fetchCarPriceConstant(): Result<CarPriceConstant>
    /**
     * A successful inquiry may still carry a null response; callers must check it.
     */
    suspend fun fetchCarPriceInquiry(body: CarPriceReminderBody): Result<CarPriceInquiryResponse?>
    suspend fun fetchCarInfo(carId:String): Result<CarInfo>
}
