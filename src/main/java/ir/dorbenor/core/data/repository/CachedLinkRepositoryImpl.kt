package ir.dorbenor.core.data.repository

import ir.dorbenor.app.data.datasource.FirebaseLocalDataSource
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginLocalDataSource
import ir.dorbenor.core.domain.repository.CachedLinkRepository

/**
 * One instance serves all three interfaces, all backed by the same DataStoreManager.
 */
class CachedLinkRepositoryImpl(
    val localStorage: DataStoreManager
) : FirebaseLocalDataSource, AutoLoginLocalDataSource, CachedLinkRepository
