/*
 * Groups the profile screen state in one data class with no defaults, so every field must be
 * supplied when an instance is built.
 */
package ir.dorbenor.profile.presentation.viewModel

import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.Profile

data class ProfileUiState(
    val profile: UiState<Profile>,
    val isLoading: Boolean,
    val isEditNameSheetVisible: Boolean,
    val isCitySelectionSheetVisible: Boolean,
    val isInfoDialogVisible: Boolean,
    val infoDialogText: String,
    val profileBody: Profile
)
