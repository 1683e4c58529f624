/*
 * Declares suspend calls that read and store whether the app is on its first launch.
 */
package ir.dorbenor.splash.data.dataSource.local

interface SplashLocalDataSource {
    suspend fun checkIsFirstLaunch(): Boolean

    suspend fun storeFirstLaunchStatus(value: Boolean)
}
