package ir.dorbenor.onBoarding.authentication.data.dataSource.local;

/**
 * Declares no members; any implementation satisfies this type without methods.
 */
public interface AuthLocalDataSource {
}
