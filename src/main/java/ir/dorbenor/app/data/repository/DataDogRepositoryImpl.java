/*
 * Stores the remote data source passed in at construction in a public final field, and declares
 * nothing else.
 */
package ir.dorbenor.app.data.repository;

import io.sentry.SystemOutLogger;

import ir.dorbenor.app.data.datasource.dataDogDataSource.DataDogRemoteDataSource;
import ir.dorbenor.app.domain.repository.DataDogRepository;

public final class DataDogRepositoryImpl implements DataDogRepository {
    public final DataDogRemoteDataSource dataDogRemoteDataSource;

    /**
     * Unlike WebEngageRepositoryImpl, there is no null check here, so a null source is stored as
     * it is.
     */
    public DataDogRepositoryImpl(DataDogRemoteDataSource dataDogRemoteDataSource) {
        this.dataDogRemoteDataSource = dataDogRemoteDataSource;
    }
}
