package ir.dorbenor.docBag.domain.repository;

/**
 * Declares no members; callers can rely on nothing beyond the type itself.
 */
public interface DocumentBagRepository {
}
