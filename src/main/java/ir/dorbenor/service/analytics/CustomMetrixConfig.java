package ir.dorbenor.service.analytics;

/**
 * Marks the analytics service that reports to Metrix; nothing is called through it.
 */
public interface CustomMetrixConfig {
}
