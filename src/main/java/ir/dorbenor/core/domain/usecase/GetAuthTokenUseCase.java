package ir.dorbenor.core.domain.usecase;

import ir.dorbenor.core.data.DataStoreManager;
import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginLocalDataSource;
import ir.dorbenor.core.domain.repository.CachedLinkRepository;

/**
 * Implements both AutoLoginLocalDataSource and CachedLinkRepository; its only state is the
 * supplied DataStoreManager.
 */
public final class GetAuthTokenUseCase implements AutoLoginLocalDataSource, CachedLinkRepository {
    public final DataStoreManager dataStore;

    public GetAuthTokenUseCase(DataStoreManager dataStoreManager) {
        this.dataStore = dataStoreManager;
    }
}
