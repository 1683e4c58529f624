package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.data.repository.AppRepositoryImpl
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.FeatureAvailability
import kotlinx.coroutines.launch

internal fun HomeViewModel.onFeatureAvailability(result: DataResult<*>) {
    // Errors are ignored; auto-pay is observed only if freeway or Tehran auto-pay is available.
    if (result is DataResult.Success) {
        val autopay = result.value as FeatureAvailability
        if (autopay.freewayAutoPay || autopay.tehranAutoPay) {
            viewModelScope.launch {
                observeAutoPayInformationFlow()
            }
        }
    }
}

/**
 * The features edited in the feature-availability sheet become the app's own: the repository's
 * flow, which Home and the rest of the app read, holds them from now on.
 */
internal suspend fun HomeViewModel.updateFeatureAvailability(featureAvailability: FeatureAvailability) {
    (appRepository as AppRepositoryImpl).featureAvailabilityFlow.emit(DataResult.Success(featureAvailability))
}
