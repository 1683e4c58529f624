/*
 * Maps an auto-pay result onto the home state's autoPayInformation field, and copy keeps every
 * other field unchanged.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.ApiErrorBody
import kotlinx.coroutines.flow.update

internal fun HomeViewModel.updateAutoPayState(result: DataResult<*>?) {
    _mutableState.update {
        it.copy(
            autoPayInformation =
                when (result) {
                    is DataResult.Success -> UiState.Success(result.value)
                    is DataResult.Error -> UiState.Error(result.errorBody as ApiErrorBody)
                    // Null is the initial stateIn value from observeAutoPayInformationFlow,
                    // meaning no result yet.
                    null -> UiState.Empty
                },
        )
    }
}
