/*
 * Defines a reusable composable lambda that shows the profile IBAN hint string resource as
 * trailing text.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.runtime.Composable

import ir.dorbenor.mycarapp.R

import ir.dorbenor.core.presentation.widget.TrailingText
import androidx.compose.ui.res.stringResource

val ibanTrailingText: @Composable () -> Unit = {
    TrailingText(trailingText = stringResource(id = R.string.profile_iban_hint))
}
