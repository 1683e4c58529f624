/*
 * Lays out the profile screen as a scrolling list of a tappable header and three input fields,
 * with the confirm button drawn over the list at the bottom of a Box. All state lives with the
 * caller: profileData supplies the values and the callbacks report edits. The shared
 * FocusRequesters let one field's keyboard action move focus to another: national code to email,
 * email to IBAN, and IBAN back to email. Only the IBAN item gets the FocusManager, to drop focus
 * when editing ends.
 */
package ir.dorbenor.profile.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.entity.Profile
import ir.dorbenor.mycarapp.R

@Composable
fun ProfileScreenContentBody(
    onConfirmButtonClick: (Any?) -> Unit,
    isConfirmButtonEnabled: Boolean,
    onEditProfileNameClick: () -> Unit,
    profileData: Profile,
    nationalCodeRequester: FocusRequester,
    emailRequester: FocusRequester,
    onNationalCodeValueChange: (String) -> Unit,
    ibanRequester: FocusRequester,
    onEmailValueChange: (String) -> Unit,
    onIbanValueChange: (String) -> Unit,
    focusManager: FocusManager
) {
    // Box children stack in order, so the button, drawn after the list, sits on top of it at the
    // bottom centre.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        contentAlignment = Alignment.BottomCenter
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .imePadding(),
            horizontalAlignment = Alignment.Start
        ) {
            // 1. Header, tapping it edits the profile name
            item {
                // noRippleClickable turns the whole header into a silent tap target that calls
                // onEditProfileNameClick.
                ProfileHeaderItem(
                    profile = profileData,
                    modifier = Modifier.noRippleClickable(onEditProfileNameClick)
                )
            }

            // 2. Input fields
            item {
                // emailRequester is shared with the next two items: the email item attaches it,
                // and it is the target of Next here and of Previous in the IBAN item.
                ProfileNationalCodeFieldItem(
                    profile = profileData,
                    nationalCodeRequester = nationalCodeRequester,
                    emailRequester = emailRequester,
                    onNationalCodeValueChange = onNationalCodeValueChange
                )
            }

            item {
                ProfileEmailFieldItem(
                    profile = profileData,
                    emailRequester = emailRequester,
                    ibanRequester = ibanRequester,
                    onEmailValueChange = onEmailValueChange
                )
            }

            item {
                // ibanRequester is attached by this item and requested by the email item.
                ProfileIbanFieldItem(
                    profile = profileData,
                    ibanRequester = ibanRequester,
                    emailRequester = emailRequester,
                    onIbanValueChange = onIbanValueChange,
                    focusManager = focusManager
                )
            }
        }

        // 3. Confirm button
        CustomFillButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            onClick = onConfirmButtonClick,
            enabled = isConfirmButtonEnabled,
            text = stringResource(id = R.string.profile_confirm_button_text)
        )
    }
}
