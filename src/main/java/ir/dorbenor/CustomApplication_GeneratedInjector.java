package ir.dorbenor;

/**
 * Empty marker type with no methods, so implementing it requires nothing.
 */
public interface CustomApplication_GeneratedInjector {
}
