/*
 * Passes a car id straight to the remote data source and returns the flow that source produces.
 * The domain layer therefore receives results of the assistant request without knowing where they
 * come from. No caching or mapping happens here.
 */
package ir.dorbenor.assist.data.repository;

import ir.dorbenor.assist.data.dataSource.remote.CarAssistRemoteDataSource;
import ir.dorbenor.assist.data.dataSource.remote.CarAssistRemoteDataSourceImpl;
import ir.dorbenor.assist.data.model.CarAssistResponseDto;
import ir.dorbenor.assist.domain.repository.CarAssistRepository;
import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

public final class CarAssistRepositoryImpl implements CarAssistRepository {
  public final CarAssistRemoteDataSource carAssistRemoteDataSource;

  public CarAssistRepositoryImpl(CarAssistRemoteDataSourceImpl carAssistRemoteDataSource) {
    this.carAssistRemoteDataSource = carAssistRemoteDataSource;
  }

  @Override
  public Flow<Result<CarAssistResponseDto>> getCarAssist(int carId) {
    return carAssistRemoteDataSource.getCarAssist(carId);
  }
}
