/*
 * Holds the profile screen's state in one StateFlow and drives edits to it. The init block asks
 * the repository to fetch the profile and mirrors each result from its flow: errors become alerts,
 * and successes fill both the loaded profile and the editable profileBody. The setters change only
 * profileBody, so profile keeps the last loaded values. updateProfile validates profileBody and
 * only then sends it to the repository. The sheet and dialog visibility flags share the same state
 * object.
 */
package ir.dorbenor.profile.presentation.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil.size.Size
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.CityUiModel
import ir.dorbenor.core.domain.entity.Profile
import ir.dorbenor.core.domain.repository.ProfileRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.domain.util.CustomValidator
import ir.dorbenor.profile.presentation.res.EmailValidator
import ir.dorbenor.profile.presentation.res.IbanNumberValidator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    val profileRepository: ProfileRepository,
    val showAlertUseCase: ShowAlertUseCase,
    val nationalCodeValidator: CustomValidator,
    ibanNumberValidator: IbanNumberValidator,
    emailValidator: EmailValidator,
    companion: Size.Companion,
) : ViewModel() {
    val ibanNumberValidator: CustomValidator = ibanNumberValidator
    val emailValidator: CustomValidator = emailValidator
    /**
     * Starts with an Empty profile, all four flags false, no dialog text and a Profile of zeros,
     * empty strings and nulls, so the setters have a body to copy before the first load arrives.
     */
    private val _uiState = MutableStateFlow(
        ProfileUiState(
            UiState.Empty,
            false,
            false,
            false,
            false,
            "",
            Profile(0, "", "", "", "", "", "", false, 0, "", CityUiModel(null, ""), false, false, 0, null, null)
        )
    )
    val uiState: StateFlow<ProfileUiState> = _uiState


    init {
        // The fetch and the collector run in separate coroutines, so a slow fetch does not hold up
        // collection of the flow.
        viewModelScope.launch {
            profileRepository.fetchProfile()
        }
        viewModelScope.launch {
            // Null values from the flow are dropped, and collectLatest cancels handling of an
            // older value when a newer one arrives.
            profileRepository.profileFlow.filterNotNull().collectLatest { it ->
                when (it) {
                    is DataResult.Error -> {
                        // An error leaves the state untouched and only raises an alert.
                        showAlertUseCase.apiErrorAlert(it.errorBody)
                    }

                    is DataResult.Success -> {
                        // A success overwrites profileBody too, so any unsaved edits are lost
                        // whenever the repository emits again.
                        _uiState.emit(
                            _uiState.value.copy(
                                profile = UiState.Success(it.value),
                                profileBody = it.value,
                            )
                        )
                    }
                }

            }
        }
    }





    /**
     * Every failure message from validation or from the update call is shown through here as an
     * Error alert.
     */
    fun showAlert(it: String) {
        showAlertUseCase.customAlert(AlertModel(message = it, type = AlertType.Error))
    }



    fun setFirstName(value: String) = updateProfileBody { it.copy(firstName = value) }

    fun setLastName(value: String) = updateProfileBody { it.copy(lastName = value) }

    fun setEmail(value: String) = updateProfileBody { it.copy(email = value) }

    fun setNationalCode(value: String) = updateProfileBody { it.copy(nationalCode = value) }

    fun setIban(value: String) = updateProfileBody { it.copy(iban = value) }

    fun setCity(value: CityUiModel) = updateProfileBody { it.copy(city = value) }

    /**
     * update performs an atomic read-modify-write, so two setters called close together do not
     * drop each other's change.
     */
    private fun updateProfileBody(change: (Profile) -> Profile) {
        _uiState.update { it.copy(profileBody = change(it.profileBody)) }
    }

    /** Puts back the loaded first and last name when the name sheet is left unsaved. */
    fun resetFirstNameAndLastName() {
        // Restores the names only when the loaded profile carries a value; if value is null,
        // profileBody is left as it is.
        _uiState.value.profile.value?.let { loaded ->
            updateProfileBody { it.copy(firstName = loaded.firstName, lastName = loaded.lastName) }
        }
    }

    fun showInfoDialog(text: String) {
        // The text and the visibility flag are set in one update, so the dialog never appears with
        // the previous text.
        _uiState.update { it.copy(infoDialogText = text, isInfoDialogVisible = true) }
    }

    fun toggleCitySelectionSheetVisible(visible: Boolean) {
        _uiState.update { it.copy(isCitySelectionSheetVisible = visible) }

    }

    fun toggleEditNameSheetVisible(visible: Boolean) {
        _uiState.update { it.copy(isEditNameSheetVisible = visible) }
    }

    fun toggleInfoDialogVisibility(visible: Boolean) {
        _uiState.update { it.copy(isInfoDialogVisible = visible) }

    }

    suspend fun updateProfile() {
        // A null field gives Pair(false, "") and so never blocks saving. A validator result whose
        // first element is true stops the save and shows its second element. The checks run in a
        // fixed order: national code, then email, then IBAN. If both the email and the IBAN report
        // true, only the email message is shown.
        val nationalCodeValidation = _uiState.value.profileBody.nationalCode?.let {
            nationalCodeValidator.invoke(it) as Pair<Boolean, String>
        } ?: Pair(false, "")
        val emailValidation = _uiState.value.profileBody.email?.let {
            emailValidator.invoke(it) as Pair<Boolean, String>
        } ?: Pair(false, "")
        val ibanValidation = _uiState.value.profileBody.iban?.let {
            ibanNumberValidator.invoke(it) as Pair<Boolean, String>
        } ?: Pair(false, "")

        when {
            nationalCodeValidation.first -> {
                showAlert(nationalCodeValidation.second)
            }

            emailValidation.first -> {
                showAlert(emailValidation.second)
            }

            ibanValidation.first -> {
                showAlert(ibanValidation.second)
            }

            else -> {

                // This branch is reached only when none of the three checks stopped the save, and
                // it sends the current profileBody as a whole.
                when (val response =
                    profileRepository.updateProfile(_uiState.value.profileBody)) {
                    is DataResult.Error -> {
                        showAlert("${response.errorBody.message}")
                    }

                    is DataResult.Success -> {
                        showAlertUseCase.customAlert(
                            AlertModel(
                                message = "ثبت اطلاعات کاربری با موفقیت انجام شد.",
                                type = AlertType.Success
                            )
                        )
                        // After a successful save, only the name sheet is closed; the other
                        // visibility flags stay as they were.
                        toggleEditNameSheetVisible(false)

                    }
                }

            }
        }
    }


}
