package ir.dorbenor.insurancecounseling.data.remote;

/**
 * Declares no members, so any implementation satisfies it as is.
 */
public interface InsuranceCounselingRemoteDataSource {}
