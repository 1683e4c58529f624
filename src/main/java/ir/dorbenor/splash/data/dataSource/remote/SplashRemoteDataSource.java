package ir.dorbenor.splash.data.dataSource.remote;

/**
 * Declares no members, so nothing can be called through this type itself.
 */
public interface SplashRemoteDataSource {
}
