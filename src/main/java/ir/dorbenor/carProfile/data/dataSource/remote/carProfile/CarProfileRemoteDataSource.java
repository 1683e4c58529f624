package ir.dorbenor.carProfile.data.dataSource.remote.carProfile;

/**
 * Declares no members, so nothing can be called through this type alone.
 */
public interface CarProfileRemoteDataSource {
}
