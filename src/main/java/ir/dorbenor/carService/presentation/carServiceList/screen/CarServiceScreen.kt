/*
 * Lists the selected car's service records and lets the user open, edit or delete each one. The
 * screen reads the view model's uiState as Compose state: carsInfo supplies the license header and
 * a key for refetching, and carServiceList picks the body (Success, Error, Loading or a
 * placeholder). Deleting takes two steps that must run in order. The delete button first stores
 * the record's id in uiState.carServiceId and then opens the sheet. Confirming calls deleteService
 * in a coroutine, so deleteService acts on the id stored before. Detail and add/update screens are
 * reached through string routes built from the record's id.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.carService.data.model.CarServiceListResponse
import ir.dorbenor.carService.presentation.carServiceList.viewModel.CarServiceViewModel
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.util.LicenseUtil
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottom_sheet.CustomBottomSheetHeader
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.presentation.widget.error.ErrorView
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The selected car's service records (route "ServiceScreen"): open one, edit it, delete it, or
 * add a new one on the add/update screen.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun CarServiceScreen(
    navController: NavController,
    model: CarServiceViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the screen each time the view model's state flow emits, and every
    // branch below reads from this one snapshot.
    val uiState by model.uiState.collectAsState()
    // This scope is cancelled when the screen leaves composition, so a fetch, retry or delete
    // still running at that point stops with it.
    val scope = rememberCoroutineScope()
    // Asked again whenever the car changes, after a delete empties the list state and whenever the
    // screen shows again (back from adding or editing a service, which the add screen's own view
    // model saved); launched outside the effect so that the Loading state it sets does not cancel it.
    LaunchedEffect(uiState.carsInfo.first?.license, uiState.carServiceList is UiState.Empty) {
        // The fetch is skipped while the list is Loading, so the effect restarting while a request
        // is still running does not start a second one.
        if (uiState.carServiceList !is UiState.Loading) scope.launch { model.fetchCarServiceList() }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = LocalColors.current.iBackgroundColorLight,
        topBar = { SimpleTopBar(title = "سرویس‌های خودرو", showBackButton = true, onBackClick = { navController.navigateUp() }) },
    ) {
        // Records are drawn with forEach inside a vertical scroll rather than a lazy list, so
        // every record is composed, not only the visible ones.
        Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
            // When no car is known, or it has no license, the header is an empty string rather
            // than being left out.
            RTLText(text = uiState.carsInfo.first?.license?.let(LicenseUtil::convertLicenseCodeToString).orEmpty(), style = LocalTypography.current.contentBold)
            // This route carries no id, unlike the edit buttons below, which append the record's
            // id to the same screen's route.
            CustomOutlinedButton(text = "ثبت سرویس جدید", onClick = { navController.navigate("AddUpdateServiceScreen") })
            when (val list = uiState.carServiceList) {
                is UiState.Success<*> -> {
                    // Success is matched with a star projection, so the payload is cast here to
                    // CarServiceListResponse; its data field holds the records.
                    val services = (list.value as CarServiceListResponse).data
                    // An empty list shows the same placeholder as the fallback branch; forEach
                    // then draws nothing.
                    if (services.isEmpty()) NoService()
                    services.forEach { service ->
                        CarServiceItem(
                            service,
                            onItemClicked = { navController.navigate("ServiceDetailScreen?id=${service.id}") },
                            convertGregorianToPersianDate = { model.calendarRepository.convertGregorianToPersian(model.dateFormatterUseCase.parseToDate(it).time) },
                        )
                        Row {
                            // Same add/update route as the top button, with this record's id
                            // appended, e.g. id 7 gives "AddUpdateServiceScreen?id=7".
                            CustomTextButton(text = "ویرایش", onClick = { navController.navigate("AddUpdateServiceScreen?id=${service.id}") })
                            // Nothing is deleted here: the id is written into uiState as a String
                            // first and the sheet opened second, so a later confirm acts on this
                            // record.
                            CustomTextButton(text = "حذف", color = LocalColors.current.iErrorColor, onClick = {
                                model.uiState.update { it.copy(carServiceId = service.id?.toString()) }
                                model.setDeleteCarServiceSheetVisibility(true)
                            })
                        }
                    }
                }
                is UiState.Error -> ErrorView(onRetry = { scope.launch { model.fetchCarServiceList() } })
                is UiState.Loading -> CustomLoading(isLoading = true)
                else -> NoService()
            }
        }
        // The full-size Box gives the sheet a BoxScope covering the whole screen, drawn on top of
        // the column.
        Box(Modifier.fillMaxSize()) {
            // Visibility comes only from uiState, so cancel hides the sheet through the view model
            // rather than through local state.
            DeleteServiceSheet(
                visible = uiState.isDeleteServiceSheetVisible,
                onCancelClicked = { model.setDeleteCarServiceSheetVisibility(false) },
                onConfirmClicked = { scope.launch { model.deleteService() } },
            )
        }
    }
}

/** Asks before a service is deleted; only the confirm button deletes it. */
@Composable
private fun BoxScope.DeleteServiceSheet(visible: Boolean, onCancelClicked: () -> Unit, onConfirmClicked: () -> Unit) {
    // Tapping outside the sheet counts as cancel, the same as the header's close button and the
    // cancel button.
    BottomSheetTemplate(isVisible = visible, onOutsidePressed = onCancelClicked) {
        CustomBottomSheetHeader("حذف سرویس", onClosePressed = onCancelClicked)
        RTLText(text = "این سرویس حذف شود؟", modifier = Modifier.fillMaxWidth().padding(16.dp))
        // weight(1f) on both buttons splits the row evenly between cancel and confirm.
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            CustomOutlinedButton(text = "انصراف", onClick = onCancelClicked, modifier = Modifier.weight(1f))
            CustomFillButton(text = "تایید", onClick = onConfirmClicked, modifier = Modifier.weight(1f), fillColor = LocalColors.current.iRedDark)
        }
    }
}

/**
 * The placeholder serves both an empty Success list and any state not matched above, such as
 * Empty.
 */
@Composable
private fun NoService() = RTLText(text = "سرویسی ثبت نشده است", modifier = Modifier.padding(20.dp))
