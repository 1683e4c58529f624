/*
 * Saves a price reminder by posting the body given at construction as it stands, and returns the
 * server's reply as SetCarPriceResponse.
 */
package ir.dorbenor.carService.data.dataSource.carPrice.remote

import ir.dorbenor.carService.domain.entities.carPrice.CarPriceReminderBody

class CarPriceRemoteDataSourceImplSetCarPriceReminder(private val impl: CarPriceRemoteDataSourceImpl, private val body: CarPriceReminderBody) {
    suspend operator fun invoke() = impl.api.setCarPriceReminder(body)
}
