package ir.dorbenor.gasstation.domain.repository;

import ir.dorbenor.gasstation.data.model.FuelPageDetailDto;
import ir.dorbenor.gasstation.data.model.GasStationDto;
import ir.dorbenor.gasstation.data.model.ReportGasStation;
import ir.dorbenor.gasstation.data.model.SnackBarResponse;
import ir.dorbenor.gasstation.data.model.cityselection.GasStationCitiesResponse;
import java.util.List;
import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

/**
 * Defines the contract for the repository that manages gas station data.
 */
public interface GasStationRepository {
    /**
     * Each method returns a Flow of Result, so a failure arrives as a value in the stream instead
     * of as a thrown exception.
     */
    Flow<Result<GasStationDto>> getGasStationDetails(String id);

    Flow<Result<List<String>>> getLiveVotes();

    Flow<Result<SnackBarResponse>> voteGasStation(String id, ReportGasStation report);

    Flow<Result<GasStationCitiesResponse>> getCities();

    /**
     * Latitude and longitude are nullable Doubles, passed straight through to the remote source.
     */
    Flow<Result<FuelPageDetailDto>> getFuelPageDetail(Double latitude, Double longitude);
}
