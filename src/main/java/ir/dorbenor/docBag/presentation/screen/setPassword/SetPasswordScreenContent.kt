/*
 * Renders the set-password screen as stateless Compose UI. SetPasswordScreen builds a scaffold
 * whose top bar has no back button, then hands the current state to SetPasswordForm. Each field
 * change, visibility toggle and button press becomes a SetPasswordContract event sent to
 * dispatcher. Text, error flags, visibility and button enablement all come from state, so typing
 * only shows up once the view model updates that state. SetPasswordForm only lays out slots: an
 * image and the input area share the height equally, while the caller supplies the submit button
 * and visibility icons.
 */
package ir.dorbenor.docBag.presentation.screen.setPassword

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.button.ItollButton
import ir.dorbenor.core.presentation.widget.ShowHidePasswordIcon


import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.docBag.presentation.viewModel.setPassword.SetPasswordContract
import ir.dorbenor.mycarapp.R

/**
 * Keeps no state of its own. snackBarHostState is wired into the scaffold state, so snackbars
 * shown on that same instance appear on this screen.
 */
@Composable
fun SetPasswordScreen(
    snackBarHostState: SnackbarHostState,
    state: SetPasswordContract.State,
    dispatcher: (SetPasswordContract.Event) -> Unit,
) {
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackBarHostState),
        modifier = Modifier.background(LocalColors.current.iGrey04),
        topBar = {
            // Back button is not exist on this screen
            SimpleTopBar(
                onBackClick = {},
                title = stringResource(R.string.initial_doc_bag),
                showBackButton = false
            )
        },
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = contentPadding.calculateTopPadding(),
                    bottom = contentPadding.calculateBottomPadding(),
                )
                .background(LocalColors.current.iGrey04),
        ) {
            // Each callback wraps the raw value in an event; for example, typing "ab" in the
            // confirm field dispatches UpdateRepeatPasswordValue("ab"). The button is enabled only
            // while state.isButtonEnable is true. Each icon reads and toggles the isVisible flag
            // of its own field.
            SetPasswordForm(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxSize(),
                state = state,
                onNewPasswordChange = { dispatcher(SetPasswordContract.Event.UpdatePasswordValue(it)) },
                onConfirmPasswordChange = { dispatcher(SetPasswordContract.Event.UpdateRepeatPasswordValue(it)) },
                submitButton = {
                    ItollButton(
                        text = stringResource(R.string.set_password),
                        modifier = Modifier
                            .padding(20.dp)
                            .fillMaxWidth(),
                        backgroundColor = LocalColors.current.iBlue,
                        textColor = LocalColors.current.iWhite,
                        enabled = state.isButtonEnable,
                        onClick = { dispatcher(SetPasswordContract.Event.SetPasswordButtonPressed) },
                    )
                },
                passwordVisibilityIcon = {
                    ShowHidePasswordIcon(
                        state.password.isVisible,
                        { dispatcher(SetPasswordContract.Event.TogglePasswordVisibility) }
                    )
                },
                confirmPasswordVisibilityIcon = {
                    ShowHidePasswordIcon(
                        state.confirmPassword.isVisible,
                        { dispatcher(SetPasswordContract.Event.ToggleRepeatPasswordVisibility) }
                    )
                }
            )
        }
    }
}

/**
 * Lays out the two password fields. The button and icons arrive as composable slots, so the form
 * never touches the dispatcher or the event types.
 */
@Composable
fun SetPasswordForm(
    modifier: Modifier,
    state: SetPasswordContract.State,
    onNewPasswordChange: (String) -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    submitButton: @Composable () -> Unit,
    passwordVisibilityIcon: @Composable () -> Unit,
    confirmPasswordVisibilityIcon: @Composable () -> Unit,
) {
    Column(modifier = modifier.wrapContentHeight()) {
        // weight(1f) on this image and on the inner column gives each half of the column's height.
        // Because the padding comes before the weight, the 50.dp is taken inside the image's half.
        Image(
            modifier = Modifier
                .padding(50.dp)
                .weight(1f)
                .align(Alignment.CenterHorizontally),
            painter = painterResource(R.drawable.ic_set_password),
            contentDescription = "Forget Password",
        )

        // Scrolls vertically so the fields and button stay reachable when this half is too short
        // for them. Arrangement.Bottom keeps the content pressed to the bottom when it fits.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(10.dp)
                .background(LocalColors.current.iGrey04)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Bottom,
        ) {
            // The two 8.dp spacers together give 16.dp above the first field.
            Spacer(Modifier.height(8.dp))
            Spacer(Modifier.height(8.dp))

            // The change callback is passed by position, so it must stay directly after value in
            // NewPasswordTextComponent's parameter order.
            NewPasswordTextComponent(value = state.password.value,
                onNewPasswordChange,
                isError = state.password.hasError,
                isVisible = state.password.isVisible,
                labelText = stringResource(id = R.string.password_name),
                placeHolder = stringResource(R.string.password_hint),
                passwordVisibilityComponent = passwordVisibilityIcon)
            Spacer(Modifier.height(8.dp))
            // This is the same component, bound to confirmPassword and its own visibility slot, so
            // the two fields show errors and hide text independently.
            NewPasswordTextComponent(value = state.confirmPassword.value,
                onConfirmPasswordChange,
                isError = state.confirmPassword.hasError,
                isVisible = state.confirmPassword.isVisible,
                labelText = stringResource(id = R.string.confirm_password_name),
                placeHolder = stringResource(R.string.confirm_password_hint),
                passwordVisibilityComponent = confirmPasswordVisibilityIcon)

            // submitButton is drawn last, below a 16.dp gap and inside the scrolling column, so it
            // scrolls together with the fields.
            Spacer(Modifier.height(16.dp))
            submitButton()
        }
    }

}
