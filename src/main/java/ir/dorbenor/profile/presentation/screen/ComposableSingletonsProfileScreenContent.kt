package ir.dorbenor.profile.presentation.screen

import androidx.compose.runtime.Composable

import ir.dorbenor.mycarapp.R

import common.TrailingText
import common.stringResource

/**
 * Created once at top level and shared, so every caller reuses the same lambda instance.
 */
val ibanTrailingText: @Composable () -> Unit = {
    TrailingText(text = stringResource(id = R.string.profile_iban_hint))
}
