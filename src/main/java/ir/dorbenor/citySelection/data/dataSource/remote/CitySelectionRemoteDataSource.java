/*
 * Contract for a source that fetches grouped city categories from the network.
 */
package ir.dorbenor.citySelection.data.dataSource.remote;

import ir.dorbenor.citySelection.domain.entity.citiesResponse.CityCategory;
import ir.dorbenor.core.domain.DataResult;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Remote source of city selection data.
 */
public interface CitySelectionRemoteDataSource {
    /**
     * In compiled Kotlin form this is a suspend call that returns a DataResult of categories
     * through the continuation.
     */
    Object fetchCities(Continuation<? super DataResult<List<CityCategory>>> continuation);
}
