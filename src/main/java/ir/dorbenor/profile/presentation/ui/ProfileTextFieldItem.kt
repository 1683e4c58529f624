/*
 * Renders the national-code and first-name fields as lazy-list items that hand focus forward. Each
 * item attaches its own FocusRequester through a padded modifier. It remembers a lambda that
 * requests focus on the next field's requester and wires it to the Next IME action of a
 * CustomTextField. That field shows the profile value, with null shown as empty. Neither item
 * takes a FocusManager, since neither clears focus.
 */
package ir.dorbenor.profile.presentation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.entity.Profile
import ir.dorbenor.mycarapp.R

/**
 * Numeric keyboard with Next; pressing Next moves focus to whichever field has emailRequester
 * attached.
 */
@Composable
internal fun LazyItemScope.ProfileNationalCodeFieldItem(
    profile: Profile,
    nationalCodeRequester: FocusRequester,
    emailRequester: FocusRequester,
    onNationalCodeValueChange: (String) -> Unit
) {
    val focusModifier = Modifier
        .padding(top = 24.dp)
        .padding(horizontal = 20.dp)
        .focusRequester(nationalCodeRequester)
    // Remembered per emailRequester so recomposition reuses the same lambda.
    val onEmailClick = remember(emailRequester) {
        { emailRequester.requestFocus() }
    }
    // --- NATIONAL CODE FIELD ---
    CustomTextField(
        modifier = focusModifier,
        value = profile.nationalCode.orEmpty(),
        onValueChange = onNationalCodeValueChange,
        label = stringResource(id = R.string.profile_national_code_title),
        placeholder = stringResource(id = R.string.profile_national_code_hint),
        iconRes = R.drawable.ic_national_code,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(
            onNext = { onEmailClick() }
        )
    )
}

/**
 * Text keyboard with Next, which moves focus into the field holding lastNameRequester, the one
 * ProfileLastNameFieldItem attaches.
 */
@Composable
internal fun LazyItemScope.ProfileFirstNameFieldItem(
    profile: Profile,
    firstNameRequester: FocusRequester,
    lastNameRequester: FocusRequester,
    onFirstNameValueChange: (String) -> Unit
) {
    // Same padding as the other items so the fields line up; firstNameRequester is the one
    // ProfileLastNameFieldItem requests for Previous.
    val focusModifier = Modifier
        .padding(top = 24.dp)
        .padding(horizontal = 20.dp)
        .focusRequester(firstNameRequester)
    val onLastNameClick = remember(lastNameRequester) {
        { lastNameRequester.requestFocus() }
    }
    // --- FIRST NAME FIELD ---
    CustomTextField(
        modifier = focusModifier,
        value = profile.firstName.orEmpty(),
        onValueChange = onFirstNameValueChange,
        label = stringResource(id = R.string.profile_first_name_title),
        placeholder = stringResource(id = R.string.profile_first_name_hint),
        iconRes = R.drawable.ic_profile_user,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(
            onNext = { onLastNameClick() }
        )
    )
}
