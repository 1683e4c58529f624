package ir.dorbenor.logout.data.dataSource.local;

/**
 * Declares no members, so any implementation satisfies it as is.
 */
public interface LogoutLocalDataSource {}
