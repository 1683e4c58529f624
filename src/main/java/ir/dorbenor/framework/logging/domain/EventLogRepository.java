package ir.dorbenor.framework.logging.domain;

/**
 * This interface has no members, so implementing it requires nothing.
 */
public interface EventLogRepository {
}
