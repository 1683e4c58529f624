package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope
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
