package ir.dorbenor.core.data.datasource.app

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.util.ApiRunner

/**
 * The app settings kept on the device; AppRepositoryImpl reads the stored firebase properties
 * through dataStoreManager.
 */
class AppLocalDataSourceImpl(
    val dataStoreManager: DataStoreManager,
    private val apiRunner: ApiRunner,
) : AppLocalDataSource
