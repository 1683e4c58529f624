/*
 * Wires the stateless SetPasswordScreen overload to SetPasswordViewModel and provides
 * NewPasswordTextComponent, the PIN field that DocBagLockScreen also uses. State flows down
 * through collectAsState, user actions flow back through viewModel::event, and effects go to
 * SetPasswordEffectHandler along with the back, pop and route callbacks and the snackbar host.
 */
package ir.dorbenor.docBag.presentation.screen.setPassword

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.presentation.util.collectInLaunchedEffect
import ir.dorbenor.docBag.presentation.viewModel.setPassword.SetPasswordViewModel

/**
 * The set-PIN route: the stateless SetPasswordScreen fed from its view model, whose effects open
 * the document bag with the new PIN (popping the lock screen) or show the server's message.
 */
@Composable
fun SetPasswordScreen(
    viewModel: SetPasswordViewModel = hiltViewModel(),
    navigateUp: () -> Unit,
    popBackStack: (route: String, inclusive: Boolean) -> Unit,
    onNavigateToScreen: (route: String) -> Unit,
) {
    val state by viewModel.state.collectAsState()
    val snackBarHostState = remember { SnackbarHostState() }
    // Keyed on the host, so the handler is built once and keeps the callbacks from the first
    // composition.
    val effectHandler = remember(snackBarHostState) {
        SetPasswordEffectHandler(navigateUp, popBackStack, onNavigateToScreen, snackBarHostState)
    }
    viewModel.effect.collectInLaunchedEffect { effectHandler.handle(it) }
    // Resolves to the other SetPasswordScreen overload by its parameter types, and it gets the
    // same host the effect handler writes to.
    SetPasswordScreen(snackBarHostState, state, viewModel::event)
}

/** A four-digit PIN field, masked unless isVisible, with the show/hide icon as its trailing slot. */
@Composable
fun NewPasswordTextComponent(
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    isVisible: Boolean,
    labelText: String,
    placeHolder: String,
    passwordVisibilityComponent: @Composable () -> Unit,
) {
    // Edits that are too long are dropped, not trimmed: pasting 12345 into an empty field leaves
    // it empty, and typing a fifth digit keeps the old four. Length is the only check, and the
    // NumberPassword keyboard is just a hint.
    OutlinedTextField(
        value = value,
        onValueChange = { if (it.length <= 4) onValueChange(it) },
        modifier = Modifier.fillMaxWidth(),
        isError = isError,
        label = { Text(labelText) },
        placeholder = { Text(placeHolder) },
        trailingIcon = passwordVisibilityComponent,
        visualTransformation = if (isVisible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true,
    )
}
