/*
 * Wraps the possibly null car id in params, asks the home repository for all services data, and
 * converts the result with asDomain.
 */
package ir.dorbenor.home.domain.usecase.allservices

import ir.dorbenor.home.domain.repository.HomeRepository

class FetchAllServicesDataUseCase(private val homeRepository: HomeRepository) {
    suspend operator fun invoke(carId: String?) =
        homeRepository
            .fetchAllServicesData(params = FetchAllServicesDataParams(carId = carId))
            .map { it.asDomain() }
}
