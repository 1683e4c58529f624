/*
 * Implements the clearance repository by forwarding each of its three calls, unchanged, to one
 * remote data source given at construction, and returns that source's result as is. Each method
 * takes a Kotlin Continuation and returns Object, the suspend-function convention in which the
 * result is either the DataResult itself or a marker that the call has suspended. No mapping,
 * caching or error handling happens here.
 */
package ir.dorbenor.core.data.repository;

import ir.dorbenor.core.data.datasource.clearance.ClearanceRemoteDataSource;
import ir.dorbenor.core.data.model.ClearanceResponseModel;
import ir.dorbenor.core.data.model.ClearanceResultModel;
import ir.dorbenor.core.domain.DataResult;
import ir.dorbenor.core.domain.repository.ClearanceRepository;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the clearance calls to the remote data source.
 */
public final class ClearanceRepositoryImpl implements ClearanceRepository {
    /**
     * Set once in the constructor and never null afterwards.
     */
    public final ClearanceRemoteDataSource clearanceRemoteDataSource;

    public ClearanceRepositoryImpl(ClearanceRemoteDataSource clearanceRemoteDataSource) {
        // Fails at construction on a null source, so the delegating methods need no check of their
        // own.
        Intrinsics.checkNotNullParameter(clearanceRemoteDataSource, "clearanceRemoteDataSource");
        this.clearanceRemoteDataSource = clearanceRemoteDataSource;
    }

    @Override
    public Object downloadClearanceByInvoiceId(int id, Continuation<? super DataResult<ClearanceResultModel>> continuation) {
        return clearanceRemoteDataSource.downloadClearanceByInvoiceId(id, continuation);
    }

    @Override
    public Object fetchClearanceByNationalCode(String vinNumber, String nationalCode, String plate, Continuation<? super DataResult<ClearanceResultModel>> continuation) {
        return clearanceRemoteDataSource.fetchClearanceByNationalCode(vinNumber, nationalCode, plate, continuation);
    }

    @Override
    public Object fetchInvoiceItems(int page, String type, Continuation<? super DataResult<ClearanceResponseModel>> continuation) {
        return clearanceRemoteDataSource.fetchInvoiceItems(page, type, continuation);
    }
}
