/*
 * Gives the domain layer gas station data by handing each call to the remote data source and
 * returning its flow unchanged, with no mapping, caching or retry. The paging list is the only
 * exception: it is built from the Api directly, through a new paging source each time.
 */
package ir.dorbenor.gasstation.data.repository;

import ir.dorbenor.gasstation.data.dataSource.remote.GasStationApi;
import ir.dorbenor.gasstation.data.dataSource.remote.GasStationPagingDataSource;
import ir.dorbenor.gasstation.data.dataSource.remote.GasStationRemoteDataSource;
import ir.dorbenor.gasstation.data.dataSource.remote.GasStationRemoteDataSourceImpl;
import ir.dorbenor.gasstation.data.model.FuelPageDetailDto;
import ir.dorbenor.gasstation.data.model.GasStationDto;
import ir.dorbenor.gasstation.data.model.ReportGasStation;
import ir.dorbenor.gasstation.data.model.SnackBarResponse;
import ir.dorbenor.gasstation.data.model.cityselection.GasStationCitiesResponse;
import ir.dorbenor.gasstation.domain.repository.GasStationRepository;
import ir.dorbenor.gasstation.domain.usecase.stationslist.GetGasStationsParams;
import java.util.List;
import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

/**
 * Repository implementation for the gas station feature.
 */
public final class GasStationRepositoryImpl implements GasStationRepository {
    /**
     * Typed as the interface, but the constructor only takes GasStationRemoteDataSourceImpl, so no
     * other implementation can be injected.
     */
    public final GasStationRemoteDataSource gasStationRemoteDataSource;
    /**
     * Used only to build paging sources; the other calls never touch it.
     */
    public final GasStationApi gasStationApi;

    public GasStationRepositoryImpl(GasStationRemoteDataSourceImpl gasStationRemoteDataSource, GasStationApi gasStationApi) {
        this.gasStationRemoteDataSource = gasStationRemoteDataSource;
        this.gasStationApi = gasStationApi;
    }

    /** A new source for each Pager refresh; it reads the stations page by page from the Api. */
    public GasStationPagingDataSource getGasStationsPagingSource(GetGasStationsParams params) {
        // Not part of GasStationRepository, since it has no @Override, so callers need this
        // concrete class to reach it. Each call gets its own source holding the given params.
        return new GasStationPagingDataSource(gasStationApi, params);
    }

    @Override
    public Flow<Result<GasStationDto>> getGasStationDetails(String id) {
        return gasStationRemoteDataSource.getGasStationDetails(id);
    }

    @Override
    public Flow<Result<List<String>>> getLiveVotes() {
        return gasStationRemoteDataSource.getLiveVotes();
    }

    @Override
    public Flow<Result<SnackBarResponse>> voteGasStation(String id, ReportGasStation report) {
        // The domain name voteGasStation maps to the data source's vote, with the same id and
        // report.
        return gasStationRemoteDataSource.vote(id, report);
    }

    @Override
    public Flow<Result<GasStationCitiesResponse>> getCities() {
        return gasStationRemoteDataSource.getGasStationCities();
    }

    @Override
    public Flow<Result<FuelPageDetailDto>> getFuelPageDetail(Double latitude, Double longitude) {
        return gasStationRemoteDataSource.getFuelPageDetail(latitude, longitude);
    }
}
