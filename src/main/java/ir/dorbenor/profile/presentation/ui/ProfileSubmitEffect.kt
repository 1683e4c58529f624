/*
 * Wraps ProfileViewModel.updateProfile as a suspend callback, so the caller must invoke it from a
 * coroutine.
 */
package ir.dorbenor.profile.presentation.ui

import androidx.compose.runtime.Composable
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModel

@Composable
internal fun ProfileSubmitEffect(profileViewModel: ProfileViewModel): suspend () -> Unit = {
    profileViewModel.updateProfile()
}
