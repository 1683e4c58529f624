/*
 * Fetches the car price constants, with no arguments, each time it is invoked.
 */
package ir.dorbenor.carService.data.dataSource.carPrice.remote

class CarPriceRemoteDataSourceImplFetchCarPriceConstant(private val impl: CarPriceRemoteDataSourceImpl) {
    suspend operator fun invoke() = impl.api.fetchCarPriceConstant()
}
