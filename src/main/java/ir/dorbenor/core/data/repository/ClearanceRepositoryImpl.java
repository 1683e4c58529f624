package ir.dorbenor.core.data.repository;

import ir.dorbenor.core.data.datasource.clearance.ClearanceRemoteDataSource;
import ir.dorbenor.core.domain.repository.ClearanceRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the clearance remote data source; no operations are defined here yet.
 */
public final class ClearanceRepositoryImpl implements ClearanceRepository {
    public final ClearanceRemoteDataSource clearanceRemoteDataSource;

    /**
     * The data source is checked for null before it is stored, so the field is never null.
     */
    public ClearanceRepositoryImpl(ClearanceRemoteDataSource clearanceRemoteDataSource) {
        Intrinsics.checkNotNullParameter(clearanceRemoteDataSource, "clearanceRemoteDataSource");
        this.clearanceRemoteDataSource = clearanceRemoteDataSource;
    }
}
