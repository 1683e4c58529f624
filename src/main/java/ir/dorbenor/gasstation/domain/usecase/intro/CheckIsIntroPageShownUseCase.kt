package ir.dorbenor.gasstation.domain.usecase.intro

import ir.dorbenor.core.domain.datastore.DataStoreRepository
import ir.dorbenor.gasstation.domain.preferenceskeys.GasStationPreferencesKeys
import kotlinx.coroutines.flow.map

/**
 * Whether the gas station intro page was already passed; false until StoreIntroPageStatusUseCase
 * stores true.
 */
class CheckIsIntroPageShownUseCase(
    private val dataStoreRepository: DataStoreRepository
) {
    operator fun invoke() = dataStoreRepository.read(GasStationPreferencesKeys.GAS_STATION_INTRO_PAGE_STATUS).map { it == true }
}
