/*
 * Shows a bottom sheet with first- and last-name fields and a confirm button. The sheet keeps no
 * text state of its own: the fields show profileData, and each edit goes to the caller through the
 * change callbacks. The typed text therefore only appears once the caller passes an updated
 * profile back in. Confirming hands the caller the whole profile as it stood at this composition.
 */
package ir.dorbenor.profile.presentation.component.editProfileName

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.entity.Profile
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.textField.CustomTextField
import ir.dorbenor.mycarapp.R

/** The sheet that edits the first and last name; confirming saves the whole profile. */
@Composable
fun EditProfileNameSheet(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    onOutSidePressed: () -> Unit,
    profileData: Profile,
    onFirstNameValueChange: (String) -> Unit,
    onLastNameValueChange: (String) -> Unit,
    onConfirmButtonClick: (profile: Profile) -> Unit,
    isConfirmButtonEnabled: Boolean,
) {
    // The full-size Box gives the sheet the whole area to be placed in over the screen.
    Box(modifier.fillMaxSize()) {
        // Visibility and outside taps are left to the caller, and the sheet only reports the tap.
        BottomSheetTemplate(isVisible = isVisible, onOutsidePressed = onOutSidePressed) {
            Column(Modifier.fillMaxWidth().padding(20.dp)) {
                // A null first name is shown as an empty field.
                CustomTextField(
                    value = profileData.firstName.orEmpty(),
                    onValueChange = onFirstNameValueChange,
                    lable = stringResource(R.string.profile_first_name_title),
                    placeholder = stringResource(R.string.profile_first_name_hint),
                    singleLine = true,
                )
                // The last-name field sits 16dp below the first and also shows a null value as
                // empty.
                CustomTextField(
                    modifier = Modifier.padding(top = 16.dp),
                    value = profileData.lastName.orEmpty(),
                    onValueChange = onLastNameValueChange,
                    lable = stringResource(R.string.profile_last_name_title),
                    placeholder = stringResource(R.string.profile_last_name_hint),
                    singleLine = true,
                )
                // Passes the profile from this composition, so the caller must already hold the
                // latest edits. Whether the button is enabled is decided entirely by the caller.
                CustomFillButton(
                    text = stringResource(R.string.profile_confirm_button_text),
                    onClick = { onConfirmButtonClick(profileData) },
                    enabled = isConfirmButtonEnabled,
                    modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                )
            }
        }
    }
}
