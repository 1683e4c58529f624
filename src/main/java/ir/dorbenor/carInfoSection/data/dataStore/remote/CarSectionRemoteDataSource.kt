package ir.dorbenor.carInfoSection.data.dataStore.remote;

/**
 * Declares no members, so no call can be made through this type alone.
 */
public interface CarSectionRemoteDataSource {
}
