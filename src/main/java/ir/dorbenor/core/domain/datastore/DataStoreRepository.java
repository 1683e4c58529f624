/*
 * Declares an empty interface; implementers have no methods to provide.
 */
package ir.dorbenor.core.domain.datastore;

public interface DataStoreRepository {
}
