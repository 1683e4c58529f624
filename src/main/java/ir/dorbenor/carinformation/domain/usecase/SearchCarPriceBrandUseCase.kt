/*
 * Searches car-price brands by a slug and returns the matches as an immutable list, each converted
 * with asDomain; a failure keeps its original exception.
 */
package ir.dorbenor.carinformation.domain.usecase

import ir.dorbenor.home.data.repository.CarPriceRepositoryImpl
import ir.dorbenor.home.domain.repository.CarPriceRepository
import kotlin.Result
import kotlinx.collections.immutable.toImmutableList

class SearchCarPriceBrandUseCase(carPriceRepository: CarPriceRepositoryImpl) {

    private val carPriceRepository: CarPriceRepository = carPriceRepository

    /**
     * If the repository returns no brands, the result is a successful empty list rather than a
     * failure.
     */
    suspend operator fun invoke(slug: String) =
        carPriceRepository.carPriceBrandSearch(brand = slug).fold(
            onSuccess = {
                Result.success(it.map { brand ->
                    brand.asDomain()
                }.toImmutableList())
            },
            onFailure = {
                Result.failure(it)
            }
        )
}
