/*
 * Saves the chosen city by encoding it to JSON with Moshi and writing it under
 * GAS_STATION_SELECTED_CITY, the key GetSelectedGasStationCityUseCase reads back.
 */
package ir.dorbenor.gasstation.domain.usecase.cityselection

import ir.dorbenor.core.domain.datastore.DataStoreRepository
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.gasstation.domain.preferenceskeys.GasStationPreferencesKeys
import ir.dorbenor.gasstation.presentation.model.cityselection.GasStationCityUiModel

class StoreSelectedGasStationCityUseCase(
    private val dataStoreRepository: DataStoreRepository,
    private val moshiConvertor: MoshiConvertor,
) {
    suspend operator fun invoke(model: GasStationCityUiModel) =
        try {
            val data = moshiConvertor.moshi.adapter(GasStationCityUiModel::class.java).toJson(model)
            dataStoreRepository.save(GasStationPreferencesKeys.GAS_STATION_SELECTED_CITY, data)

            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }

}
