package ir.dorbenor.core.domain.usecase.firebase

import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.service.analytics.CustomFirebaseAnalyticsService

/**
 * Applies the Firebase properties kept with the app's settings (their key/value log items) as
 * Firebase Analytics user properties. Nothing is set while none are stored.
 */
class SetFirebasePropertiesUseCase(
    private val appRepository: AppRepository,
    private val firebaseAnalyticsService: CustomFirebaseAnalyticsService,
) {
    suspend operator fun invoke() {
        appRepository.getFirebaseProperties()?.logItems?.forEach { item ->
            firebaseAnalyticsService.analytics?.setUserProperty(item.key, item.value)
        }
    }
}
