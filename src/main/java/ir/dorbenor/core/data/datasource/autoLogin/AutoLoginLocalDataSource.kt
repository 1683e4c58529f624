package ir.dorbenor.core.data.datasource.autoLogin

/**
 * Where created auto-login links are cached; CachedLinkRepositoryImpl is the implementation and
 * keeps them in DataStoreManager.
 */
interface AutoLoginLocalDataSource
