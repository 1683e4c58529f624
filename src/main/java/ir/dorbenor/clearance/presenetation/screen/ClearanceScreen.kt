/*
 * Builds the clearance screen from ClearanceViewModel. uiState drives the car plate, the two text
 * fields, the certificate links, the payment switch and the car sheet, while the paid-item list
 * reads model.clearanceItems directly. Each edit or tap goes back to the model through its setter
 * and toggle calls, and the fetches that return certificates run in a coroutine scope tied to this
 * composition. The list loads the next page whenever its last row is composed. The car sheet is
 * drawn after the Scaffold in the same Box, so it sits over the screen content at the bottom edge.
 */
package ir.dorbenor.clearance.presenetation.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.clearance.presenetation.viewModel.ClearanceViewModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.CustomSwitch
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.home.presentation.widget.menu.ClearanceListItem
import kotlinx.coroutines.launch

/**
 * Annual-toll clearance: pick the car, enter the owner's national code and the VIN, and get the
 * certificate link; the payment part explains how the annual toll is paid first. Below, the paid
 * annual-toll items, a page at a time, each with the button that gets its certificate.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ClearanceScreen(
    navController: NavController,
    model: ClearanceViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the screen on every new uiState, and the by delegate reads its
    // current value.
    val uiState by model.uiState.collectAsState()
    // This scope ends when the screen leaves composition, which cancels a certificate fetch still
    // in progress.
    val scope = rememberCoroutineScope()
    // Opens the certificate URLs outside the app.
    val uriHandler = LocalUriHandler.current
    // The first page; the list's last row asks for the next ones.
    LaunchedEffect(model) { if (model.clearanceItems.value.isEmpty()) model.fetchInvoiceItems() }

    ConfigStatusBar(true)
    // Holds both the Scaffold and the car sheet, and BottomCenter anchors the sheet to the bottom.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // The content lambda ignores the Scaffold's padding, so the Column below pads itself by 16
        // dp.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = LocalColors.current.iBackgroundColorLight,
            topBar = {
                SimpleTopBar(
                    title = "مفاصا حساب",
                    showBackButton = true,
                    onBackClick = { navController.navigateUp() }
                )
            }
        ) {
            // Children are 12 dp apart. The invoice list takes the leftover height through
            // weight(1f), so the parts above keep their natural size.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // first may be null, and then a null license is passed. Tapping the plate opens or
                // closes the car sheet.
                LicenseComponent(
                    license = uiState.carsInfo.first?.license,
                    modifier = Modifier.noRippleClickable { model.toggleCarBottomSheet() }
                )
                // The field shows uiState.currentNationalCode, so whatever setNationalCode stores
                // is what appears. maxLength stops input at 10 characters.
                TextInput(
                    value = uiState.currentNationalCode,
                    onValueChange = { model.setNationalCode(it) },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = FirstTabContentLambda1,
                    singleLine = true,
                    maxLength = 10
                )
                // Works the same way through setVinNumber, with input capped at 17 characters.
                TextInput(
                    value = uiState.currentVinNumber,
                    onValueChange = { model.setVinNumber(it) },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = FirstTabContentLambda3,
                    singleLine = true,
                    maxLength = 17
                )
                // Launches the suspend fetch in the screen scope so the click returns at once.
                // Nothing here waits for the result.
                DorbenorButton(
                    text = "دریافت مفاصا حساب",
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { scope.launch { model.fetchClearanceByNationalCode() } }
                )
                // The certificate links the server gave, opened in the browser.
                listOf(uiState.requestClearance, uiState.clearance).forEach { clearance ->
                    if (clearance is UiState.Success) {
                        // Only Success states get a link, so Loading, Error and Empty draw nothing
                        // here. If both states are Success, two links are drawn. A tap opens that
                        // state's data.url.
                        Box(modifier = Modifier.noRippleClickable { uriHandler.openUri(clearance.value.data.url) }) {
                            // The Box supplies the click, and FirstTabContentLambda6 supplies what
                            // is drawn inside it.
                            FirstTabContentLambda6()
                        }
                    }
                }
                // SpaceBetween puts the label at one end and the switch at the other.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    RTLText(text = "پرداخت عوارض سالیانه")
                    // The lambda ignores the switch's new value. The model's toggle decides the
                    // flag, and the switch starts from that flag on each composition.
                    CustomSwitch(initValue = uiState.isShownClearancePayment) { model.toggleIsShowClearancePayment() }
                }
                // The payment steps are composed only while the flag is on.
                if (uiState.isShownClearancePayment) {
                    LazyColumn(modifier = Modifier.fillMaxWidth()) {
                        item(content = ClearancePaymentLambda2)
                        item(content = ClearancePaymentLambda1)
                        item(content = ClearancePaymentLambda3)
                        item(content = ClearancePaymentLambda4)
                    }
                }
                // This holds the state object rather than its value, so the size and lastIndex
                // reads below, and ClearanceListItem, see pages that arrive later.
                val items = model.clearanceItems
                LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    // One row per loaded item. ClearanceListItem is built from the state and the
                    // model and then invoked with the row's index.
                    items(items.value.size) { index ->
                        with(ClearanceListItem(items, model)) { invoke(index) }
                        // When the last row is composed, an effect keyed on its index fetches the
                        // next page once. For example, with 10 items row 9 fires the fetch. Once
                        // items 10 to 19 arrive, row 19 becomes the last row and fires the next
                        // fetch. If a fetch adds nothing, row 9 fires again only after it leaves
                        // composition and returns.
                        if (index == items.value.lastIndex) LaunchedEffect(index) { model.fetchInvoiceItems() }
                    }
                }
            }
        }

        // The user's cars; picking one makes it the current car.
        BottomSheetTemplate(
            isVisible = uiState.isShownChoseCarsBottomSheet,
            onOutsidePressed = { model.toggleCarBottomSheet() }
        ) {
            (uiState.carsInfo.second as? DataResult.Success)?.value?.forEach { car ->
                LicenseComponent(
                    license = car.license,
                    modifier = Modifier
                        .padding(8.dp)
                        .noRippleClickable {
                            // A car without an id cannot become the current car, but the tap still
                            // closes the sheet.
                            car.id?.let { model.setCurrentCarId(it) }
                            // Runs after every tap, so the sheet closes whether or not a car was
                            // set.
                            model.toggleCarBottomSheet()
                        }
                )
            }
        }
    }
}
