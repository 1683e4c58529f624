/*
 * Renders the IBAN and last-name profile fields as lazy-list items. Each item pads a modifier and
 * attaches the field's own FocusRequester so other items can move focus into it. It also remembers
 * a lambda that requests focus on the preceding field and passes the profile value, the change
 * callback and the keyboard actions to CustomTextField. The FocusManager is used only to clear
 * focus on Done.
 */
package ir.dorbenor.profile.presentation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.entity.Profile
import ir.dorbenor.mycarapp.R

/**
 * Shows profile.iban, or an empty string when it is null, with a numeric keyboard and IbanPrefix
 * as trailing content. Edits go only to onIbanValueChange, so the caller must update profile for
 * the text to change.
 */
@Composable
internal fun LazyItemScope.ProfileIbanFieldItem(
    profile: Profile,
    ibanRequester: FocusRequester,
    emailRequester: FocusRequester,
    onIbanValueChange: (String) -> Unit,
    focusManager: FocusManager
) {
    // ibanRequester must be the same instance the email item requests for its Next action, or that
    // jump will not land on this field.
    val focusModifier = Modifier
        .padding(top = 24.dp)
        .padding(horizontal = 20.dp)
        .focusRequester(ibanRequester)
    // Keyed on emailRequester, so the lambda is rebuilt only when a different requester is passed
    // in.
    val onEmailClick = remember(emailRequester) {
        { emailRequester.requestFocus() }
    }

    // --- IBAN FIELD ---
    CustomTextField(
        modifier = focusModifier,
        value = profile.iban.orEmpty(),
        onValueChange = onIbanValueChange,
        label = stringResource(id = R.string.profile_iban_title),
        iconRes = R.drawable.ic_credit_card_profile,
        trailingIcon = { IbanPrefix() },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        ),
        // "Done" clears focus, "Previous" goes back to the email field
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() },
            onPrevious = { onEmailClick() }
        )
    )
}

/**
 * Same shape as the IBAN item, but with a text keyboard, a placeholder and no trailing icon; a
 * null lastName shows as an empty field.
 */
@Composable
internal fun LazyItemScope.ProfileLastNameFieldItem(
    profile: Profile,
    lastNameRequester: FocusRequester,
    firstNameRequester: FocusRequester,
    onLastNameValueChange: (String) -> Unit,
    focusManager: FocusManager
) {
    val focusModifier = Modifier
        .padding(top = 24.dp)
        .padding(horizontal = 20.dp)
        .focusRequester(lastNameRequester)
    // Keyed on firstNameRequester, mirroring onEmailClick above.
    val onFirstNameClick = remember(firstNameRequester) {
        { firstNameRequester.requestFocus() }
    }

    // --- LAST NAME FIELD ---
    CustomTextField(
        modifier = focusModifier,
        value = profile.lastName.orEmpty(),
        onValueChange = onLastNameValueChange,
        label = stringResource(id = R.string.profile_last_name_title),
        placeholder = stringResource(id = R.string.profile_last_name_hint),
        iconRes = R.drawable.ic_profile_user,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
        ),
        // "Done" clears focus, "Previous" goes back to the first name field
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() },
            onPrevious = { onFirstNameClick() }
        )
    )
}
