/*
 * Shows the profile editing screen from the view model's uiState. Field edits go through one
 * change action keyed by ProfileField. Both the form's confirm button and the name sheet's confirm
 * button launch the same submit effect. A city picked on another screen comes back through this
 * entry's saved state and is pushed into the view model. The name sheet and the info dialog are
 * drawn over the content according to flags in the state.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.CityUiModel
import ir.dorbenor.core.presentation.util.BackHandler
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.mycarapp.R
import ir.dorbenor.profile.presentation.component.editProfileName.EditProfileNameSheet
import ir.dorbenor.profile.presentation.ui.ProfileEditNameAction
import ir.dorbenor.profile.presentation.ui.ProfileField
import ir.dorbenor.profile.presentation.ui.ProfileFieldChangeAction
import ir.dorbenor.profile.presentation.ui.ProfileNavigateBackAction
import ir.dorbenor.profile.presentation.ui.ProfileResetAction
import ir.dorbenor.profile.presentation.ui.ProfileSubmitEffect
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModel
import kotlinx.coroutines.launch

/**
 * The user's profile: name (edited in a sheet), national code, city (chosen on the city screen),
 * e-mail and IBAN, checked by the ViewModel's validators before they are saved.
 */
@Composable
fun ProfileScreen(
    navController: NavController,
    model: ProfileViewModel = hiltViewModel(),
) {
    ConfigStatusBar(true)
    // Reads the current state value, so every change to the flow recomposes the whole screen.
    val state = model.uiState.collectAsState().value
    val scope = rememberCoroutineScope()
    // These action objects are rebuilt on each recomposition from the model, the nav controller
    // and the keyboard controller.
    val onFieldChange = ProfileFieldChangeAction(model)
    val submit = ProfileSubmitEffect(model)
    val navigateBack = ProfileNavigateBackAction(navController, LocalSoftwareKeyboardController.current)
    val resetName = ProfileResetAction(model)
    // Back is handled here only while the name sheet is hidden. While the sheet is open, this
    // handler is disabled and does not run navigateBack.
    BackHandler(enabled = !state.isEditNameSheetVisible, onBack = navigateBack)
    // The city picked on the city screen comes back in this screen's saved state; it is saved with the other fields.
    val pickedCity = remember { navController.currentBackStackEntry }?.savedStateHandle
        ?.getStateFlow<Pair<Int?, String>?>("city", null)?.collectAsState()?.value
    // Keyed on the picked pair, so setCity runs once per distinct value. A null value, or the same
    // pair arriving again, triggers nothing.
    LaunchedEffect(pickedCity) { pickedCity?.let { (id, name) -> model.setCity(CityUiModel(id, name)) } }

    Column(Modifier.fillMaxSize()) {
        SimpleTopBar(title = stringResource(R.string.profile_edit_title), showBackButton = true, onBackClick = navigateBack)
        Box(Modifier.fillMaxSize()) {
            // Content is shown only for a successful profile load. Any other state of profile,
            // failure included, shows the spinner.
            if (state.profile is UiState.Success) {
                val body = state.profileBody
                // The confirm button is disabled while isLoading. The name line joins only the
                // non-null names with a space, so a first name "X" with a null last name shows
                // "X".
                ProfileScreenContent(
                    onConfirmButtonClick = { scope.launch { submit() } },
                    isConfirmButtonEnabled = !state.isLoading,
                    profileData = body,
                    nameFormatted = AnnotatedString(listOfNotNull(body.firstName, body.lastName).joinToString(" ")),
                    onEditProfileNameClick = ProfileEditNameAction(model),
                    onNationalCodeValueChange = { onFieldChange(ProfileField.NATIONAL_CODE, it) },
                    onCitySelectionItemPressed = { navController.navigate("CitySelection") },
                    onEmailValueChange = { onFieldChange(ProfileField.EMAIL, it) },
                    onIbanValueChange = { onFieldChange(ProfileField.IBAN, it) },
                    onInfoButtonPress = model::showInfoDialog,
                )
            } else {
                // Centred in the Box while the profile is not loaded.
                CustomLoading(Modifier.align(Alignment.Center))
            }
            // Drawn after the content in the same Box, so it overlays it. An outside tap runs the
            // reset action instead of just hiding the sheet. Confirm needs both names to be
            // non-blank.
            EditProfileNameSheet(
                isVisible = state.isEditNameSheetVisible,
                onOutSidePressed = resetName,
                profileData = state.profileBody,
                onFirstNameValueChange = { onFieldChange(ProfileField.FIRST_NAME, it) },
                onLastNameValueChange = { onFieldChange(ProfileField.LAST_NAME, it) },
                onConfirmButtonClick = { scope.launch { submit() } },
                isConfirmButtonEnabled = !state.profileBody.firstName.isNullOrBlank() && !state.profileBody.lastName.isNullOrBlank(),
            )
        }
    }
    // Shown above the whole column, and dismissing it sets its visibility flag to false in the
    // view model.
    if (state.isInfoDialogVisible) {
        CustomDialog(description = state.infoDialogText, onDismiss = { model.toggleInfoDialogVisibility(false) })
    }
}
