/*
 * Hands a car id to the home-structure repository and returns that repository's fetch result
 * unchanged.
 */
package ir.dorbenor.home.domain.usecase.homeStructure

import ir.dorbenor.home.domain.repository.HomeStructureRepository

class HomeStructureUseCase(private val homeStructureRepository: HomeStructureRepository) {

    suspend fun fetchHomeStructure(carId: String) =
        homeStructureRepository.fetchHomeStructure(carId)
}
