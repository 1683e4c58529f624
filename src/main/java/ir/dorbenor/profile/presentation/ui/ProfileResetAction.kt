/*
 * Supplies two callbacks for the name-editing sheet: one opens it, and the other restores the
 * first and last name in a coroutine and then closes it.
 */
package ir.dorbenor.profile.presentation.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModel
import kotlinx.coroutines.launch

@Composable
internal fun ProfileEditNameAction(
        profileViewModel: ProfileViewModel,
    ): () -> Unit {
    return { profileViewModel.toggleEditNameSheetVisible(true) }
}

@Composable
internal fun ProfileResetAction(
        profileViewModel: ProfileViewModel,
    ): () -> Unit {
    return {
        profileViewModel.viewModelScope.launch {
            profileViewModel.resetFirstNameAndLastName()
        }
        // The sheet is hidden at once, without waiting for the launched reset to finish.
        profileViewModel.toggleEditNameSheetVisible(false)
    }
}
