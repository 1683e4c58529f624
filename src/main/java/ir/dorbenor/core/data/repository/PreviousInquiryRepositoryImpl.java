/*
 * Implements the previous-inquiry repository by passing the license string and continuation
 * straight to the remote data source and returning its result untouched, with the same suspend
 * convention as the clearance repository.
 */
package ir.dorbenor.core.data.repository;

import ir.dorbenor.core.data.datasource.previousInquiry.PreviousInquiryRemoteDataSource;
import ir.dorbenor.core.data.datasource.previousInquiry.PreviousInquiryRemoteDataSourceImpl;
import ir.dorbenor.core.domain.DataResult;
import ir.dorbenor.core.domain.repository.PreviousInquiryRepository;
import ir.dorbenor.policePenalty.domain.entity.previousInquiry.PolicePenaltyPreviousInquiryResponse;
import kotlin.coroutines.Continuation;

public final class PreviousInquiryRepositoryImpl implements PreviousInquiryRepository {
    public final PreviousInquiryRemoteDataSource previousInquiryRemoteDataSource;

    /**
     * Accepts only the concrete remote source class but stores it through its interface type. No
     * null check is made, so a null source surfaces only when the fetch is called.
     */
    public PreviousInquiryRepositoryImpl(PreviousInquiryRemoteDataSourceImpl previousInquiryRemoteDataSource) {
        this.previousInquiryRemoteDataSource = previousInquiryRemoteDataSource;
    }

    @Override
    public Object fetchPolicePenaltyPreviousInquiry(String license, Continuation<? super DataResult<PolicePenaltyPreviousInquiryResponse>> continuation) {
        return previousInquiryRemoteDataSource.fetchPolicePenaltyPreviousInquiry(license, continuation);
    }
}
