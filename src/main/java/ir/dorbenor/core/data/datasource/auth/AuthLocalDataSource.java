/*
 * Declares an empty interface that AuthLocalDataSourceImpl implements without adding methods.
 */
package ir.dorbenor.core.data.datasource.auth;

public interface AuthLocalDataSource {
}
