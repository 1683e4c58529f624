/*
 * Declares the remote gas station operations the repository hands its calls to: cities, station
 * details, live votes, a station vote, and the fuel page for a location.
 */
package ir.dorbenor.gasstation.data.dataSource.remote;

import ir.dorbenor.gasstation.data.model.FuelPageDetailDto;
import ir.dorbenor.gasstation.data.model.GasStationDto;
import ir.dorbenor.gasstation.data.model.ReportGasStation;
import ir.dorbenor.gasstation.data.model.SnackBarResponse;
import ir.dorbenor.gasstation.data.model.cityselection.GasStationCitiesResponse;
import java.util.List;
import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

/**
 * The gas station calls, each as a flow of one Result.
 */
public interface GasStationRemoteDataSource {
    Flow<Result<GasStationCitiesResponse>> getGasStationCities();

    Flow<Result<GasStationDto>> getGasStationDetails(String id);

    Flow<Result<List<String>>> getLiveVotes();

    Flow<Result<SnackBarResponse>> vote(String id, ReportGasStation report);

    /**
     * The coordinates are boxed Doubles, so a caller can pass null.
     */
    Flow<Result<FuelPageDetailDto>> getFuelPageDetail(Double latitude, Double longitude);
}
