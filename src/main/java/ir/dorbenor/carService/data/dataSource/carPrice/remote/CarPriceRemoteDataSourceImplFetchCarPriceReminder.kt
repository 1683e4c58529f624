/*
 * Reads the saved price reminder for the licence fixed at construction, each time it is invoked.
 */
package ir.dorbenor.carService.data.dataSource.carPrice.remote

class CarPriceRemoteDataSourceImplFetchCarPriceReminder(private val impl: CarPriceRemoteDataSourceImpl, private val license: String) {
    suspend operator fun invoke() = impl.api.fetchCarPriceReminder(license)
}
