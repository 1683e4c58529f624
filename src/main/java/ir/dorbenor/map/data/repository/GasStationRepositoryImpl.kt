/*
 * Implements the gas-station repository purely by delegation, with no state of its own. Fuel page
 * detail and the station lookup by id go to the remote data source. The intro-page flag is written
 * and read through the local data source. Return types are whatever those data sources return.
 */
package ir.dorbenor.map.data.repository

import ir.dorbenor.map.data.dataSource.local.GasStationLocalDataSource
import ir.dorbenor.map.data.dataSource.remote.GasStationApi
import ir.dorbenor.map.data.dataSource.remote.GasStationRemoteDataSource
import ir.dorbenor.map.domain.repository.GasStationRepository
import javax.inject.Inject

class GasStationRepositoryImpl @Inject constructor(
    private val gasStationLocalDataSource: GasStationLocalDataSource,
    private val gasStationRemoteDataSource: GasStationRemoteDataSource,
    val gasStationApi: GasStationApi,
):GasStationRepository {
    override suspend fun getFuelPageDetail(
        latitude: Double?,
        longitude: Double?,
    ) = gasStationRemoteDataSource.getFuelPageDetail(latitude, longitude)

    override suspend fun getSuperStationById(
        id: String,
    ) = gasStationRemoteDataSource.getSuperStationById(id)

    override suspend fun storeIntroPageStatus(
        value: Boolean,
    ) = gasStationLocalDataSource.storeIntroPageStatus(value)

    override suspend fun checkIsIntroPageShown(
    ) = gasStationLocalDataSource.checkIsIntroPageShown()
}
