/*
 * Adapts CarPriceApi to the CarPriceRemoteDataSource contract with one method per endpoint, each
 * forwarding its arguments unchanged except the price inquiry, which unpacks a
 * CarPriceReminderBody into separate query values. The class keeps no state besides the api
 * reference, so its calls need no particular order.
 */
package ir.dorbenor.home.data.datasource.carPrice.remote

import ir.dorbenor.carinformation.data.model.CarInfoResponse
import ir.dorbenor.home.data.datasource.carPrice.api.CarPriceApi
import ir.dorbenor.home.domain.entity.carPrice.carBrand.CarPriceBrandSearchResponseItem
import ir.dorbenor.home.domain.entity.carPrice.constant.CarPriceConstantResponse
import ir.dorbenor.home.domain.entity.carPrice.priceInquiry.CarPriceInquiryResponse
import ir.dorbenor.home.domain.entity.carPrice.reminder.CarPriceReminderBody
import kotlin.coroutines.cancellation.CancellationException

/**
 * Each call catches Throwable, except coroutine cancellation, and hands it back as Result.failure, so callers get failures as
 * values instead of thrown exceptions.
 */
class CarPriceRemoteDataSourceImpl(
    private val api: CarPriceApi
) : CarPriceRemoteDataSource {

    override suspend fun fetchCarPriceConstant(): Result<CarPriceConstantResponse> {
        return try {
            Result.success(api.fetchCarPriceConstant())
        } catch (e: CancellationException) {
            // Caught before Throwable because CancellationException is itself a Throwable; without
            // this rethrow a cancelled coroutine would come back as Result.failure instead of
            // being cancelled.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun fetchCarPriceBrandSearch(brand: String): Result<List<CarPriceBrandSearchResponseItem>> {
        return try {
            Result.success(api.fetchCarPriceBrandSearch(brand))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun fetchCarInfo(carId: String): Result<CarInfoResponse> {
        return try {
            Result.success(api.fetchCarInfo(carId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * The reminder body's fields become individual query values, so a field added to the body is
     * not sent until it is mapped here.
     */
    override suspend fun fetchCarPriceInquiry(model: CarPriceReminderBody): Result<CarPriceInquiryResponse> {
        return try {
            Result.success(
                api.carPriceInquiry(
                    license = model.license,
                    carTypeId = model.carTypeId,
                    buildYear = model.buildYear,
                    bodyStatus = model.bodyConditions,
                    replacedParts = model.replacedParts,
                    color = model.color,
                    kilometer = model.kilometer ?: 0,
                    invoiceId = null
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
