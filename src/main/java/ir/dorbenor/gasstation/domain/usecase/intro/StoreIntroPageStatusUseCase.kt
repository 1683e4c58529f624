/*
 * Writes the intro page flag under GAS_STATION_INTRO_PAGE_STATUS, which
 * CheckIsIntroPageShownUseCase reads as true only when it is exactly true. Save errors come back
 * as Result.failure rather than being thrown.
 */
package ir.dorbenor.gasstation.domain.usecase.intro

import ir.dorbenor.core.domain.datastore.DataStoreRepository
import ir.dorbenor.gasstation.domain.preferenceskeys.GasStationPreferencesKeys

class StoreIntroPageStatusUseCase(
    private val dataStoreRepository: DataStoreRepository,
) {
    suspend operator fun invoke(isShown: Boolean) =
        try {
            dataStoreRepository.save(GasStationPreferencesKeys.GAS_STATION_INTRO_PAGE_STATUS, isShown)

            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }

}
