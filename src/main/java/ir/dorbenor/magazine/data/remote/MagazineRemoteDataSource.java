package ir.dorbenor.magazine.data.remote;

/**
 * Declares no members, so any implementation satisfies it as is.
 */
public interface MagazineRemoteDataSource {}
