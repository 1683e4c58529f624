/*
 * Domain contract for fetching city categories, each wrapped in a DataResult to report success or
 * failure.
 */
package ir.dorbenor.citySelection.domain.repository;

import ir.dorbenor.citySelection.domain.entity.citiesResponse.CityCategory;
import ir.dorbenor.core.domain.DataResult;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Domain access point for city selection.
 */
public interface CitySelectionRepository {
    Object fetchCities(Continuation<? super DataResult<List<CityCategory>>> continuation);
}
