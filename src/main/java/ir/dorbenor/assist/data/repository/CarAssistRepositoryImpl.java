package ir.dorbenor.assist.data.repository;

import ir.dorbenor.assist.data.dataSource.remote.CarAssistRemoteDataSource;
import ir.dorbenor.assist.data.dataSource.remote.CarAssistRemoteDataSourceImpl;
import ir.dorbenor.assist.domain.repository.CarAssistRepository;

public final class CarAssistRepositoryImpl implements CarAssistRepository {
  public final CarAssistRemoteDataSource carAssistRemoteDataSource;

  /**
   * Takes the concrete implementation but stores it under the interface type, so users of the
   * field see only CarAssistRemoteDataSource.
   */
  public CarAssistRepositoryImpl(CarAssistRemoteDataSourceImpl carAssistRemoteDataSource) {
    this.carAssistRemoteDataSource = carAssistRemoteDataSource;
  }
}
