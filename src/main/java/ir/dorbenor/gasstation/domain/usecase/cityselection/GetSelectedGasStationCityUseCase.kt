/*
 * Emits the selected city, stored as a JSON string under GAS_STATION_SELECTED_CITY and decoded
 * with the Moshi adapter for GasStationCityUiModel. StoreSelectedGasStationCityUseCase writes that
 * same key, so the flow re-emits whenever a new city is saved.
 */
package ir.dorbenor.gasstation.domain.usecase.cityselection

import ir.dorbenor.core.domain.datastore.DataStoreRepository
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.gasstation.domain.preferenceskeys.GasStationPreferencesKeys
import ir.dorbenor.gasstation.presentation.model.cityselection.GasStationCityUiModel
import kotlinx.coroutines.flow.map

class GetSelectedGasStationCityUseCase(
    private val dataStoreRepository: DataStoreRepository,
    private val moshiConvertor: MoshiConvertor,
) {

    operator fun invoke() = dataStoreRepository.read(
        GasStationPreferencesKeys.GAS_STATION_SELECTED_CITY
    ).map {
        // An unset or empty stored string emits null; otherwise the stored city.
        if (it.isNullOrEmpty())
            null
        else
            moshiConvertor.moshi.adapter(GasStationCityUiModel::class.java).fromJson(it)
    }

}
