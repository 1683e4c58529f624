package ir.dorbenor.carProfile.domain.usecase

import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.CarProfileRemoteDataSourceImpl
import ir.dorbenor.carProfile.data.repository.CarProfileRepositoryImpl
import ir.dorbenor.carProfile.domain.repository.CarProfileRepository
import ir.dorbenor.core.data.mapper.Mapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FetchFuelConsumptionChartInfo(
    private val carProfileRepository: CarProfileRepository,
    private val mapper: Mapper
) {

    /**
     * Requires the repository to be a CarProfileRepositoryImpl whose remote source is a
     * CarProfileRemoteDataSourceImpl; any other implementation makes the casts throw
     * ClassCastException.
     */
    suspend operator fun invoke(
        carId: Int,
        isMonthly: Boolean,
        monthCount: Int,
    ): Flow<Any?> {
        // The chart data comes straight from the repository's remote data source.
        val remoteDataSource = (carProfileRepository as CarProfileRepositoryImpl)
            .carProfileRemoteDataSource as CarProfileRemoteDataSourceImpl
        val chartInfo = remoteDataSource.fetchFuelChartInfo(
            carId,
            isMonthly,
            monthCount,
        )

        // Each emitted value passes through mapper.map, so the flow's item type depends on the
        // mapper.
        return chartInfo.map(
            mapper::map
        )
    }

}
