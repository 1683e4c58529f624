/*
 * Declares an empty interface, so implementers need provide no methods.
 */
package ir.dorbenor.core.data.datasource.clearance;

public interface ClearanceRemoteDataSource {
}
