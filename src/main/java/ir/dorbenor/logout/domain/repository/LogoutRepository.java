package ir.dorbenor.logout.domain.repository;

/**
 * Declares no members, so any implementation satisfies it as is.
 */
public interface LogoutRepository {}
