/*
 * Gives a suspend callback that runs updateProfile on the view model, the same in effect as
 * ProfileSubmitEffect.
 */
package ir.dorbenor.profile.presentation.ui

import androidx.compose.runtime.Composable
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModel

@Composable
internal fun ProfileUpdateEffect(profileViewModel: ProfileViewModel): suspend () -> Unit = {
    profileViewModel.updateProfile()
}
