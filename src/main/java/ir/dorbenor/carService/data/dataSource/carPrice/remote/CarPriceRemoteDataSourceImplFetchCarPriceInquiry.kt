/*
 * Turns a CarPriceReminderBody into a price inquiry request by mapping its fields onto the query
 * parameters.
 */
package ir.dorbenor.carService.data.dataSource.carPrice.remote

import ir.dorbenor.carService.domain.entities.carPrice.CarPriceReminderBody

class CarPriceRemoteDataSourceImplFetchCarPriceInquiry(private val impl: CarPriceRemoteDataSourceImpl, private val body: CarPriceReminderBody) {
    /**
     * bodyConditions goes out as body_status, a null kilometer is sent as 0 instead of being
     * dropped, and invoiceId is always null, so Retrofit omits it.
     */
    suspend operator fun invoke() = impl.api.carPriceInquiry(
        license = body.license,
        carTypeId = body.carTypeId,
        buildYear = body.buildYear,
        bodyStatus = body.bodyConditions,
        replacedParts = body.replacedParts,
        color = body.color,
        kilometer = body.kilometer ?: 0,
        invoiceId = null,
    )
}
