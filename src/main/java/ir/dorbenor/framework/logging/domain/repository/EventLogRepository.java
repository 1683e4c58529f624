/*
 * Declares no methods; it only types the repository that event logging use cases hold.
 */
package ir.dorbenor.framework.logging.domain.repository;

public interface EventLogRepository {
}
