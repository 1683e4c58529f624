/*
 * Wraps each GasStationApi call in a cold Flow that emits exactly one Result. The call runs only
 * when the flow is collected. runCatching turns a thrown exception into a failure instead of
 * letting it reach the collector. Collecting the same flow again repeats the request.
 */
package ir.dorbenor.gasstation.data.dataSource.remote

import ir.dorbenor.gasstation.data.model.FuelPageDetailDto
import ir.dorbenor.gasstation.data.model.GasStationDto
import ir.dorbenor.gasstation.data.model.ReportGasStation
import ir.dorbenor.gasstation.data.model.SnackBarResponse
import ir.dorbenor.gasstation.data.model.cityselection.GasStationCitiesResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Implementation of [GasStationRemoteDataSource] that uses Retrofit to fetch data from the network.
 */
class GasStationRemoteDataSourceImpl(
    private val gasStationApi: GasStationApi,
) : GasStationRemoteDataSource {

    override fun getGasStationCities(): Flow<Result<GasStationCitiesResponse>> = flow {
        emit(runCatching { gasStationApi.getGasStationCities() })
    }

    override fun getGasStationDetails(id: String): Flow<Result<GasStationDto>> = flow {
        emit(runCatching { gasStationApi.getGasStationDetails(id) })
    }

    override fun getLiveVotes(): Flow<Result<List<String>>> = flow {
        emit(runCatching { gasStationApi.getLiveVotes() })
    }

    /**
     * Each collection posts the vote again, since the request runs inside the flow builder.
     */
    override fun vote(id: String, report: ReportGasStation): Flow<Result<SnackBarResponse>> = flow {
        emit(runCatching { gasStationApi.vote(id, report) })
    }

    /**
     * The coordinates, null or not, are passed unchanged to the API call.
     */
    override fun getFuelPageDetail(latitude: Double?, longitude: Double?): Flow<Result<FuelPageDetailDto>> = flow {
        emit(runCatching { gasStationApi.getFuelPageDetail(latitude, longitude) })
    }
}
