package ir.dorbenor.docBag.data.dataSource.setPassword;

/**
 * Declares no members, so any implementation satisfies it as it stands.
 */
public interface DocumentBagRemoteDataSource {
}
