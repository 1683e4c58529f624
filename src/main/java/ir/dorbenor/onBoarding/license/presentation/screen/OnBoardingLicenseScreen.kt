/*
 * Owns the plate entry as remembered values and hands the state holders, with per-section change
 * handlers, to OnBoardingLicenseContent. The full plate string is derived by joining the first
 * section, the letter code, the third section and the fourth section, and registering passes that
 * string to addCar. An effect keyed on navigateToCarInfo calls navigateToCarInfoIfNeeded whenever
 * that value changes.
 */
package ir.dorbenor.onBoarding.license.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.model.LicenseState
import ir.dorbenor.onBoarding.license.presentation.viewModel.OnBoardingLicenseViewModel

/**
 * The first licence plate after sign-in: two digits, the letter from the character sheet, three
 * digits and the two-digit region. Registering it goes on to the car's details.
 */
@Composable
fun OnBoardingLicenseScreen(
    onNavigateToScreenWithPopUpInclusive: (route: String, popUpRoute: String) -> Unit,
    viewModel: OnBoardingLicenseViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    val firstSection = remember { mutableStateOf("") }
    val characterCode = remember { mutableStateOf("") }
    val thirdSection = remember { mutableStateOf("") }
    val fourthSection = remember { mutableStateOf("") }
    val licenseStatus = remember { mutableStateOf<LicenseState>(LicenseState.Empty) }
    val isCharacterSheetVisible = remember { mutableStateOf(false) }
    // derivedStateOf recomputes only when one of the four parts changes. Parts of 2, 3 and 2
    // digits join with no separator, so a filled plate is 7 digits plus the letter code's
    // characters.
    val license = remember {
        derivedStateOf { firstSection.value + characterCode.value + thirdSection.value + fourthSection.value }
    }
    // Recomputed on each recomposition. It needs exactly 2, 3 and 2 characters in the number
    // sections and any non-empty code; for example, a third section of "34" keeps it false.
    val isLicenseFilled = firstSection.value.length == 2 && characterCode.value.isNotEmpty() &&
        thirdSection.value.length == 3 && fourthSection.value.length == 2
    // Each row's pick handler is given this, so a pick can close the sheet.
    val dismissSheet = { isCharacterSheetVisible.value = false }

    LaunchedEffect(uiState.value.navigateToCarInfo) {
        navigateToCarInfoIfNeeded(uiState, onNavigateToScreenWithPopUpInclusive)
    }

    // The state holders are passed, not their values. The third and fourth sections refuse text
    // longer than 3 and 2 characters. The first section goes through
    // LicenseFirstSectionChangeHandler with limit 2 and the derived license. The row indices 0 to
    // 4 match the sheet's five rows.
    OnBoardingLicenseContent(
        firstSectionValue = firstSection,
        licenseCharacterCode = characterCode,
        thirdSectionValue = thirdSection,
        fourthSectionValue = fourthSection,
        licenseStatus = licenseStatus,
        isLicenseCharacterSheetVisible = isCharacterSheetVisible,
        onFirstSectionChanged = LicenseFirstSectionChangeHandler(firstSection, {}, license, 2, ""),
        onThirdSectionChanged = { if (it.length <= 3) thirdSection.value = it },
        onFourthSectionChanged = { if (it.length <= 2) fourthSection.value = it },
        on1stRowItemPressed = LicenseCharacterPickHandler(dismissSheet, characterCode, 0),
        on2ndRowItemPressed = LicenseCharacterPickHandler(dismissSheet, characterCode, 1),
        on3rdRowItemPressed = LicenseCharacterPickHandler(dismissSheet, characterCode, 2),
        on4thRowItemPressed = LicenseCharacterPickHandler(dismissSheet, characterCode, 3),
        on5thRowItemPressed = LicenseCharacterPickHandler(dismissSheet, characterCode, 4),
        viewModel = viewModel,
        onNavigateToScreenWithPopUpInclusive = onNavigateToScreenWithPopUpInclusive,
        registerLicense = { viewModel.addCar(Car(license = license.value)) },
        isLicenseFilled = isLicenseFilled,
    )
}
