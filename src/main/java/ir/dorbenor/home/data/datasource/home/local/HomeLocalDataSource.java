package ir.dorbenor.home.data.datasource.home.local;

/**
 * Declares no members; implementations have nothing to provide.
 */
public interface HomeLocalDataSource {
}
