package ir.dorbenor.app.data.datasource

/**
 * Where the FCM token is kept; CachedLinkRepositoryImpl is the implementation and keeps it in
 * DataStoreManager.
 */
interface FirebaseLocalDataSource
