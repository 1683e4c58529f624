/*
 * Serves police-penalty data by passing each repository call, with its arguments and coroutine
 * continuation unchanged, to the remote data source given at construction. Both methods are Kotlin
 * suspend functions seen from Java: they return either the finished DataResult or the suspension
 * marker, so the source's return value must be handed back as is.
 */
package ir.dorbenor.policePenalty.data.repository;

import ir.dorbenor.policePenalty.data.dataSource.PolicePenaltyRemoteDataSource;
import ir.dorbenor.policePenalty.domain.repository.PolicePenaltyRepository;

import ir.dorbenor.core.domain.DataResult;
import ir.dorbenor.policePenalty.domain.entity.constants.PolicePenaltyConstantResponse;
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryBody;
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryResponse;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class PolicePenaltyRepositoryImpl implements PolicePenaltyRepository {

    public final PolicePenaltyRemoteDataSource ppRemoteDataSource;

    public PolicePenaltyRepositoryImpl(PolicePenaltyRemoteDataSource ppRemoteDataSource) {
        // Rejects a null source at construction, so the forwarding methods never need their own
        // null check.
        Intrinsics.checkNotNullParameter(ppRemoteDataSource, "ppRemoteDataSource");
        this.ppRemoteDataSource = ppRemoteDataSource;
    }

    @Override
    public Object createPolicePenaltyInquiry(PolicePenaltyInquiryBody body, Continuation<? super DataResult<PolicePenaltyInquiryResponse>> continuation) {
        return ppRemoteDataSource.createPolicePenaltyInquiry(body, continuation);
    }

    @Override
    public Object fetchPolicePenaltyConstants(Continuation<? super DataResult<PolicePenaltyConstantResponse>> continuation) {
        return ppRemoteDataSource.fetchPolicePenaltyConstants(continuation);
    }
}
