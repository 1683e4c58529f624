package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail;

/**
 * Has no members, so code holding this type can call nothing on it.
 */
public interface CarProfileDetailRemoteDataSource {
}
