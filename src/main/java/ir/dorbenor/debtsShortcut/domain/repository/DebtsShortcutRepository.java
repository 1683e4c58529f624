package ir.dorbenor.debtsShortcut.domain.repository;

/**
 * Declares no members; callers can rely on nothing beyond the type itself.
 */
public interface DebtsShortcutRepository {
}
