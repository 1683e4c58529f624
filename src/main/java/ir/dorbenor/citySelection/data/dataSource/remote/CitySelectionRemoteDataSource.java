package ir.dorbenor.citySelection.data.dataSource.remote;

/**
 * Remote source of city selection data; declares no methods.
 */
public interface CitySelectionRemoteDataSource {
}
