package ir.dorbenor.policePenalty.data.repository;

import ir.dorbenor.policePenalty.data.dataSource.PolicePenaltyRemoteDataSource;
import ir.dorbenor.policePenalty.domain.repository.PolicePenaltyRepository;

import z.RtlTextKt;

/**
 * Holds its data source in a final field that is assigned once, in the constructor.
 */
public final class PolicePenaltyRepositoryImpl implements PolicePenaltyRepository {

    public final PolicePenaltyRemoteDataSource ppRemoteDataSource;

    public PolicePenaltyRepositoryImpl(PolicePenaltyRemoteDataSource ppRemoteDataSource) {
        // Checked before it is stored, since the field can never be reassigned later.
        RtlTextKt.checkNotNullParameter(ppRemoteDataSource, "ppRemoteDataSource");
        this.ppRemoteDataSource = ppRemoteDataSource;
    }
}
