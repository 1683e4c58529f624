/*
 * Builds a car's fuel consumption chart as a flow of results. It reads the items from the
 * repository's remote data source and converts each one with the injected mapper.
 */
package ir.dorbenor.carProfile.domain.usecase

import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.CarProfileRemoteDataSourceImpl
import ir.dorbenor.carProfile.data.repository.CarProfileRepositoryImpl
import ir.dorbenor.carProfile.domain.repository.CarProfileRepository
import ir.dorbenor.carProfile.presentation.model.carProfile.FuelChartItemUiModel
import ir.dorbenor.core.data.mapper.Mapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FetchFuelConsumptionChartInfo(
    private val carProfileRepository: CarProfileRepository,
    private val mapper: Mapper<Any, Any>
) {

    /**
     * The two casts require the injected repository to be a CarProfileRepositoryImpl holding a
     * CarProfileRemoteDataSourceImpl; any other type throws ClassCastException.
     */
    suspend operator fun invoke(
        carId: Int,
        isSuperSelected: Boolean,
        menuSelectedItemId: Int,
    ): Flow<Result<List<FuelChartItemUiModel>>> {
        // The chart data comes straight from the repository's remote data source.
        val remoteDataSource = (carProfileRepository as CarProfileRepositoryImpl)
            .carProfileRemoteDataSource as CarProfileRemoteDataSourceImpl
        // The arguments pass through unchanged. Because Flow.map is lazy, nothing is converted
        // until the returned flow is collected, and a failed Result passes through unmapped.
        val chartInfo = remoteDataSource.fetchFuelChartInfo(
            carId,
            isSuperSelected,
            menuSelectedItemId,
        )

        // Each chart item of an emitted result passes through mapper.map.
        return chartInfo.map { result ->
            result.map { items -> items.map { mapper.map(it) as FuelChartItemUiModel } }
        }
    }

}
