package ir.dorbenor.policePenalty.data.dataSource;

/**
 * Declares no members, so nothing can be called through this type itself.
 */
public interface PolicePenaltyRemoteDataSource {
}
