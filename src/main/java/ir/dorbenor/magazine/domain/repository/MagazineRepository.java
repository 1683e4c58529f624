package ir.dorbenor.magazine.domain.repository;

/**
 * Declares no members, so any implementation satisfies it as is.
 */
public interface MagazineRepository {}
