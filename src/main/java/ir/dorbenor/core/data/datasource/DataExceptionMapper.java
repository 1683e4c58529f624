package ir.dorbenor.core.data.datasource;

/**
 * Declares no members, so implementations carry nothing beyond the type itself.
 */
public interface DataExceptionMapper {
}
