/*
 * Runs one brand and model search, sending the text fixed at construction as the q parameter.
 */
package ir.dorbenor.carService.data.dataSource.carPrice.remote

class CarPriceRemoteDataSourceImplFetchCarPriceBrandSearch(private val impl: CarPriceRemoteDataSourceImpl, private val brand: String) {
    suspend operator fun invoke() = impl.api.fetchCarPriceBrandSearch(brand)
}
