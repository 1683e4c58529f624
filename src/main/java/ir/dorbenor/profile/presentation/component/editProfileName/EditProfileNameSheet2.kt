/*
 * Wraps the EditProfileNameSheet composable in a class that takes all of its arguments at
 * construction, so the sheet can be set up in one place and drawn later by calling the instance.
 */
package ir.dorbenor.profile.presentation.component.editProfileName

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ir.dorbenor.core.domain.entity.Profile


class EditProfileNameSheet2(
    private val modifier: Modifier,
    private val isVisible: Boolean,
    private val onOutSidePressed: () -> Unit,
    private val profileData: Profile,
    private val onFirstNameValueChange: (String) -> Unit,
    private val onLastNameValueChange: (String) -> Unit,
    private val onConfirmButtonClick: (profile: Profile) -> Unit,
    private val isConfirmButtonEnabled: Boolean
) {
    /**
     * As an operator invoke, an instance is called like a function; it must run in a composable
     * context and forwards every stored value unchanged.
     */
    @Composable
    operator fun invoke() {
        EditProfileNameSheet(
            modifier = modifier,
            isVisible = isVisible,
            onOutSidePressed = onOutSidePressed,
            profileData = profileData,
            onFirstNameValueChange = onFirstNameValueChange,
            onLastNameValueChange = onLastNameValueChange,
            onConfirmButtonClick = onConfirmButtonClick,
            isConfirmButtonEnabled = isConfirmButtonEnabled
        )
    }
}
