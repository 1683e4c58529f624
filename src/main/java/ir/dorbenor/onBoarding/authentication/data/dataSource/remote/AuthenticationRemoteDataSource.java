package ir.dorbenor.onBoarding.authentication.data.dataSource.remote;

/**
 * Declares no members; any implementation satisfies this type without methods.
 */
public interface AuthenticationRemoteDataSource {
}
