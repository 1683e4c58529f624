/*
 * Implements the empty AuthLocalDataSource contract. It only keeps the DataStoreManager it is
 * given in a public final field, which may be null.
 */
package ir.dorbenor.core.data.datasource.auth;

public final class AuthLocalDataSourceImpl implements ir.dorbenor.core.data.datasource.auth.AuthLocalDataSource {
    @org.jetbrains.annotations.Nullable()
    public final ir.dorbenor.core.data.DataStoreManager dataStore;
    
    public AuthLocalDataSourceImpl(@org.jetbrains.annotations.Nullable()
    ir.dorbenor.core.data.DataStoreManager dataStore) {
        super();
        this.dataStore = dataStore;
    }
}
