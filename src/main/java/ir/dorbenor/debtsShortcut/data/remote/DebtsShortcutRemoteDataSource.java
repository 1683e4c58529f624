package ir.dorbenor.debtsShortcut.data.remote;

/**
 * Declares no members, so any implementation satisfies it as it stands.
 */
public interface DebtsShortcutRemoteDataSource {
}
