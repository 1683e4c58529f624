/*
 * Lays out the onboarding license screen from state and callbacks passed in: a blue full-screen
 * box holds a fixed-height header at the top, a white input area anchored at the bottom and, while
 * its flag is set, the license character sheet drawn over both. The function keeps no state of its
 * own; it reads the MutableState values it is given, writes only the sheet's visibility flag, and
 * forwards section edits, row taps and button presses to the caller's handlers or the view model.
 */
package ir.dorbenor.onBoarding.license.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseState
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R
import ir.dorbenor.onBoarding.license.presentation.viewModel.OnBoardingLicenseViewModel
import ir.dorbenor.core.presentation.widget.button.ItollButton
import ir.dorbenor.core.presentation.widget.RTLText

/**
 * Reading the hoisted values here makes each change recompose the screen; the five row callbacks
 * map one-to-one onto the sheet's rows, and isLicenseFilled alone decides whether the continue
 * button is enabled.
 */
@Composable
internal fun OnBoardingLicenseContent(
    firstSectionValue: MutableState<String>,
    licenseCharacterCode: MutableState<String>,
    thirdSectionValue: MutableState<String>,
    fourthSectionValue: MutableState<String>,
    licenseStatus: MutableState<LicenseState>,
    isLicenseCharacterSheetVisible: MutableState<Boolean>,
    onFirstSectionChanged: (String) -> Unit,
    onThirdSectionChanged: (String) -> Unit,
    onFourthSectionChanged: (String) -> Unit,
    on1stRowItemPressed: (Int) -> Unit,
    on2ndRowItemPressed: (Int) -> Unit,
    on3rdRowItemPressed: (Int) -> Unit,
    on4thRowItemPressed: (Int) -> Unit,
    on5thRowItemPressed: (Int) -> Unit,
    viewModel: OnBoardingLicenseViewModel,
    onNavigateToScreenWithPopUpInclusive: (route: String, popUpRoute: String) -> Unit,
    registerLicense: () -> Unit,
    isLicenseFilled: Boolean,
) {
    // imePadding on the root lifts the layout above the soft keyboard while a section field is
    // focused, and the bottom box, aligned to BottomCenter, moves up with it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .background(LocalColors.current.iBlueDark),
        contentAlignment = Alignment.TopStart,
    ) {
        // Header: logo, title and license illustration
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(290.dp)
                .align(Alignment.TopCenter),
        ) {
            // Header heights add up to 64 + 22 + 50 + 29 + 25 + 46 = 236dp of the 290dp box,
            // leaving 54dp below the illustration.
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(64.dp))
                // requiredWidth holds the logo at 85dp even under a narrower parent constraint,
                // and ContentScale.Fit scales the image inside that box without cropping.
                Image(
                    painter = painterResource(R.drawable.new_logo),
                    contentDescription = "dorbenor logo",
                    modifier = Modifier
                        .requiredWidth(85.dp)
                        .height(22.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                )
                Spacer(modifier = Modifier.height(50.dp))
                // The title gets a fixed 265 by 29dp box rather than sizing itself to its text.
                RTLText(
                    text = stringResource(R.string.onBoardingScreenAddLicenseTitle),
                    modifier = Modifier
                        .requiredWidth(265.dp)
                        .height(29.dp),
                    color = LocalColors.current.iWhite,
                    style = LocalTypography.current.danaWith800Bold,
                )
                Spacer(modifier = Modifier.height(25.dp))
                Image(
                    painter = painterResource(R.drawable.ic_onboarding_lic),
                    contentDescription = "sim car",
                    modifier = Modifier
                        .width(325.dp)
                        .height(46.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                )
            }
        }
        // Bottom section: license input and action buttons
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .align(Alignment.BottomCenter)
                .background(LocalColors.current.iWhite),
        ) {
            // The grey background shows around the padded input column, while the title row paints
            // its own white background over it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFF5F5F5)),
            ) {
                // Background comes before padding in the chain, so the white fill covers the
                // padded area as well as the text.
                Text(
                    text = stringResource(R.string.onBoardingAddLicenseTitle),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalColors.current.iWhite)
                        .padding(horizontal = 20.dp, vertical = 12.dp)
                        .wrapContentHeight(Alignment.CenterVertically),
                    style = LocalTypography.current.caption,
                )
                Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                    // Values are passed unwrapped and by position, so their order must match
                    // CustomLicenseInput's parameters; the second callback only opens the
                    // character sheet, and the chosen character returns later through
                    // licenseCharacterCode.
                    CustomLicenseInput(
                        firstSectionValue.value,
                        licenseCharacterCode.value,
                        thirdSectionValue.value,
                        fourthSectionValue.value,
                        onFirstSectionChanged,
                        { isLicenseCharacterSheetVisible.value = true },
                        onThirdSectionChanged,
                        onFourthSectionChanged,
                        licenseStatus.value,
                        Modifier
                            .padding(top = 20.dp, bottom = 10.dp)
                            .fillMaxWidth(),
                        licenseSize = LicenseSize.Large,
                        readOnly = false,
                    )
                    // The view model decides how skipping the license navigates; it receives the
                    // navigation callback instead of this composable navigating itself.
                    ItollButton(
                        text = stringResource(R.string.on_boarding_login_without_license_title),
                        fontSize = 14.sp,
                        onClick = { viewModel.onLoginWithoutLicense(onNavigateToScreenWithPopUpInclusive) },
                        textColor = LocalColors.current.iBlue,
                        backgroundColor = Color.Transparent,
                        borderColor = Color.Transparent,
                    )
                    // Stays disabled until the caller reports the license as filled;
                    // registerLicense is passed through unchanged.
                    ItollButton(
                        text = stringResource(R.string.onBoardingRegisterContinueTitle),
                        modifier = Modifier
                            .padding(top = 40.dp, bottom = 15.dp)
                            .fillMaxWidth(),
                        height = 50.dp,
                        enabled = isLicenseFilled,
                        onClick = registerLicense,
                    )
                }
            }
        }
        // The sheet is composed only while the flag is true, so isVisible is always true here and
        // dismissing removes it from composition; as the last child of the root Box it is drawn
        // above the header and input area.
        if (isLicenseCharacterSheetVisible.value) {
            // Only dismissCharacterSheet is built here; the row callbacks come from the caller,
            // which decides whether a pick also closes the sheet.
            LicenseCharactersSheet(
                isVisible = isLicenseCharacterSheetVisible.value,
                on1stRowItemPressed = on1stRowItemPressed,
                on2ndRowItemPressed = on2ndRowItemPressed,
                on3rdRowItemPressed = on3rdRowItemPressed,
                on4thRowItemPressed = on4thRowItemPressed,
                on5thRowItemPressed = on5thRowItemPressed,
                dismissCharacterSheet = { isLicenseCharacterSheetVisible.value = false },
            )
        }
    }
}
