package ir.dorbenor.core.domain.usecase;

import ir.dorbenor.core.data.DataStoreManager;
import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginLocalDataSource;
import ir.dorbenor.core.domain.repository.CachedLinkRepository;

/**
 * Reads the stored tokens; its only state is the supplied DataStoreManager (CachedLinkRepositoryImpl
 * is the cached-link repository).
 */
public final class GetAuthTokenUseCase implements AutoLoginLocalDataSource {
    public final DataStoreManager dataStore;

    public GetAuthTokenUseCase(DataStoreManager dataStoreManager) {
        this.dataStore = dataStoreManager;
    }
}
