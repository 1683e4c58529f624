/*
 * Saves, through the repository, whether the intro page has already been shown, passing the
 * caller's flag straight through.
 */
package ir.dorbenor.map.domain.usecase

import ir.dorbenor.map.domain.repository.GasStationRepository

class StoreIntroPageStatusUseCase(
    private val gasStationRepository: GasStationRepository
) {
    suspend operator fun invoke(isPageAlreadyShow: Boolean) =
        gasStationRepository.storeIntroPageStatus(isPageAlreadyShow)
}
