/*
 * Builds the callback the profile form calls with a field and its new text, and forwards that text
 * to the matching ProfileViewModel setter. Each setter runs in a coroutine launched in
 * viewModelScope, so it finishes after the callback returns and stops if the view model is
 * cleared. Length limits are checked before the launch, so a value that is too long starts no
 * coroutine at all.
 */
package ir.dorbenor.profile.presentation.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModel
import kotlinx.coroutines.launch

enum class ProfileField { FIRST_NAME, LAST_NAME, EMAIL, NATIONAL_CODE, IBAN }

// Inputs longer than the field's maximum length are ignored
@Composable
internal fun ProfileFieldChangeAction(profileViewModel: ProfileViewModel): (ProfileField, String) -> Unit {
    return { field, value ->
        when (field) {
            ProfileField.FIRST_NAME -> {
                // With a limit of 30, a 30-character first name is stored, while a 31-character
                // one is dropped.
                if (value.length <= 30) profileViewModel.viewModelScope.launch {
                    profileViewModel.setFirstName(value)
                }
            }
            ProfileField.LAST_NAME -> {
                if (value.length <= 40) profileViewModel.viewModelScope.launch {
                    profileViewModel.setLastName(value)
                }
            }
            // Email has no length check, so every value is forwarded.
            ProfileField.EMAIL -> profileViewModel.viewModelScope.launch {
                profileViewModel.setEmail(value)
            }
            ProfileField.NATIONAL_CODE -> {
                if (value.length <= 10) profileViewModel.viewModelScope.launch {
                    profileViewModel.setNationalCode(value)
                }
            }
            ProfileField.IBAN -> {
                if (value.length <= 24) profileViewModel.viewModelScope.launch {
                    profileViewModel.setIban(value)
                }
            }
        }
    }
}
