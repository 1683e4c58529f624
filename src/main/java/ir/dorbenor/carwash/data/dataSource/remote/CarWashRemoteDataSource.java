package ir.dorbenor.carwash.data.dataSource.remote;

/**
 * Declares no members; CarWashRepositoryImpl refers to the data source only through this type.
 */
public interface CarWashRemoteDataSource {
}
