/*
 * Builds the police-fine inquiry screen from the view model's uiState flow. It shows a loader, an
 * error text or the input form, depending on initialState. The form's two buttons start coroutines
 * in the composition's scope: one creates a new inquiry, the other fetches the last previous
 * inquiry id and opens the invoice. An OTP bottom sheet is stacked over the scaffold; its code
 * lives only in this composable and is sent as the inquiry extra when it opens the invoice.
 */
package ir.dorbenor.policePenalty.presentation.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.util.thousandSeparator
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.InputPLaceHolder
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.policePenalty.presentation.resources.PolicePenaltyStringsPayPlusValue1
import ir.dorbenor.policePenalty.presentation.viewModel.PolicePenaltyViewModel
import kotlinx.coroutines.launch

/**
 * The police-fine inquiry: the selected car's plate, the owner's national code and phone, the
 * inquiry price, then pay (a new inquiry, with an OTP sheet when the server asks for one) or open
 * the last previous inquiry. Both end in the invoice screen.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PolicePenaltyScreen(
    navController: NavController,
    model: PolicePenaltyViewModel = hiltViewModel(),
) {
    // Each new uiState value recomposes the screen, and the click lambdas read the values from the
    // latest composition.
    val uiState by model.uiState.collectAsState()
    // Tied to the composition, so coroutines launched from the buttons are cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    // Kept with remember rather than in the view model, so it survives recomposition but not
    // leaving the composition. Nothing here clears it after the sheet closes.
    var otpCode by remember { mutableStateOf("") }
    // The first component of carsInfo may be null. With no car, the plate gets null and both form
    // buttons stay disabled.
    val car = uiState.carsInfo.first
    // A null price becomes an empty string, so the pay label still renders. A price of 150000 is
    // turned into the string "150000" and passed to thousandSeparator for grouping.
    val price = uiState.inquiryConstant.inquiryPrice?.toString()?.let { thousandSeparator(it) } ?: ""

    ConfigStatusBar(true)
    // The bottom sheet is drawn after the Scaffold in this Box, so it sits above the form and is
    // aligned to the bottom.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = LocalColors.current.iBackgroundColorLight,
            topBar = {
                SimpleTopBar(
                    title = "استعلام خلافی",
                    showBackButton = true,
                    onBackClick = { navController.navigateUp() }
                )
            }
        ) {
            // The loading check comes first, so the loader wins if loading and hasError are both
            // true.
            when {
                uiState.initialState.loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CustomLoading(isLoading = true)
                }

                // Only a failure of the initial load lands here, and the form is not shown until
                // it reloads.
                uiState.initialState.hasError -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    RTLText(text = "دریافت اطلاعات ناموفق بود", color = LocalColors.current.iErrorColor)
                }

                else -> Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Shows the selected car's plate; with no car the component receives null.
                    LicenseComponent(license = car?.license)
                    // The national code field takes at most 10 characters with a numeric keyboard.
                    // Each change goes to the view model, which sets isNationalCodeCorrect.
                    TextInput(
                        value = uiState.inputState.nationalCode,
                        onValueChange = { model.onNationalCodeValueChanged(it) },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { InputPLaceHolder("شماره ملی مالک خودرو") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        maxLength = 10
                    )
                    // The phone field takes at most 11 characters. Validity is tracked in
                    // isPhoneNumberCorrect, and a null value, meaning not yet checked, counts as
                    // invalid for the pay button.
                    TextInput(
                        value = uiState.inputState.phoneNumber,
                        onValueChange = { model.onPhoneNumberValueChanged(it) },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { InputPLaceHolder("شماره همراه مالک خودرو") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true,
                        maxLength = 11
                    )
                    // The cost line uses the same formatted price as the pay button.
                    RTLText(text = PolicePenaltyStringsPayPlusValue1.inquiryCost(price) as String)
                    // Enabled only with a car and both validity flags exactly true. The click
                    // still returns without a call if the car's license is null.
                    DorbenorButton(
                        text = "پرداخت ($price ریال)",
                        modifier = Modifier.fillMaxWidth(),
                        enabled = car != null && uiState.inputState.isNationalCodeCorrect == true &&
                            uiState.inputState.isPhoneNumberCorrect == true,
                        onClick = {
                            scope.launch {
                                // Fields are read from uiState at click time. The navController
                                // goes to the view model, so any navigation after the inquiry is
                                // made there, not here.
                                model.createNewPolicePenaltyInquiry(
                                    license = car?.license ?: return@launch,
                                    nationalCode = uiState.inputState.nationalCode,
                                    phoneNumber = uiState.inputState.phoneNumber,
                                    controller = navController
                                )
                            }
                        }
                    )
                    // Needs only a selected car, not valid inputs, since no new inquiry is created
                    // on this path.
                    DorbenorButton(
                        text = "استعلام‌های قبلی",
                        modifier = Modifier.fillMaxWidth(),
                        enabled = car != null,
                        onClick = {
                            scope.launch {
                                // When no previous inquiry id comes back, the coroutine ends and
                                // nothing happens on screen.
                                val inquiryId = model.fetchLastPreviousInquiryId() ?: return@launch
                                // The invoice is opened with no inquiry extra here. The OTP path
                                // below passes the typed code in its place.
                                model.navigateToInvoiceScreen(
                                    inquiryId = inquiryId.toString(),
                                    inquiryExtra = null,
                                    licenseNumber = car?.license ?: return@launch,
                                    carId = car.id.toString(),
                                    controller = navController
                                )
                            }
                        }
                    )
                }
            }
        }

        // The OTP step: the code sent to the owner's phone goes with the inquiry to the invoice.
        BottomSheetTemplate(
            isVisible = uiState.otpSheetState.isOtpSheetVisible,
            onOutsidePressed = { model.setPolicePenaltyOtpSheetVisibilityTo(false) }
        ) {
            // The sheet's content is composed even while hidden, and it reads the current form
            // values.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Shows the phone number as it currently stands in the input field.
                RTLText(text = PolicePenaltyStringsPayPlusValue1.enterCodeSentTo(uiState.inputState.phoneNumber) as String)
                // Edits change only the local otpCode, not the view model.
                TextInput(
                    value = otpCode,
                    onValueChange = { otpCode = it },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true
                )
                // Formats the view model's countdown value, which starts at 59 by OtpSheetState's
                // default.
                RTLText(text = PolicePenaltyStringsPayPlusValue1.minutesAndSeconds(uiState.otpSheetState.currentCounterValue) as String)
                // Enabled for any non-empty code, with no length check here. The click needs a
                // current inquiry, then hides the sheet, then navigates. If the car's license is
                // null at that point, the sheet is already hidden but no navigation happens.
                DorbenorButton(
                    text = "تایید",
                    modifier = Modifier.fillMaxWidth(),
                    enabled = otpCode.isNotEmpty(),
                    onClick = {
                        val inquiry = uiState.currentPolicePenaltyInquiry ?: return@DorbenorButton
                        model.setPolicePenaltyOtpSheetVisibilityTo(false)
                        model.navigateToInvoiceScreen(
                            inquiryId = inquiry.data.id.toString(),
                            inquiryExtra = otpCode,
                            licenseNumber = car?.license ?: return@DorbenorButton,
                            carId = car.id.toString(),
                            controller = navController
                        )
                    }
                )
            }
        }
    }
}
