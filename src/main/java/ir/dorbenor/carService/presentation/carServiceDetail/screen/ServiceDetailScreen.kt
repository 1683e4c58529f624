package ir.dorbenor.carService.presentation.carServiceDetail.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.presentation.carServiceDetail.viewModel.ServiceDetailViewModel
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.util.thousandSeparator
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * Shows one service record; the view model reads the id from the route ("ServiceDetailScreen?id=").
 * The edit button opens the add/update screen for the same record.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ServiceDetailScreen(
    navController: NavController,
    id: String?,
    model: ServiceDetailViewModel = hiltViewModel(),
) {
    val uiState by model.uiState.collectAsState()
    // Asked each time the screen shows, so the detail is fresh when it comes back from an edit.
    LaunchedEffect(Unit) { model.fetchService() }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = LocalColors.current.iBackgroundColorLight,
        topBar = { SimpleTopBar(title = "جزئیات سرویس", showBackButton = true, onBackClick = { navController.navigateUp() }) },
    ) {
        Column(Modifier.fillMaxSize().padding(20.dp)) {
            when (val service = uiState.service) {
                is UiState.Success<*> -> {
                    val item = service.value as CarServiceModel
                    // Dates come as the server writes them; shown in the long Persian form of the add form.
                    val toPersian = { date: String -> model.calendarRepository.convertGregorianToPersian(model.dateFormatterUseCase.parseToDate(date).time) }
                    RTLText(text = item.selectedServices.joinToString("، "), style = LocalTypography.current.contentBold)
                    RTLText(text = "تاریخ: ${item.servicedAt?.let(toPersian).orEmpty()}")
                    item.mileage?.let { RTLText(text = "کارکرد: $it کیلومتر") }
                    // The price is kept in rials: shown in tomans, as the edit form shows it.
                    item.price?.let { RTLText(text = "هزینه: ${thousandSeparator((it / 10).toString())} تومان") }
                    item.remindAt?.let { RTLText(text = "یادآوری: ${toPersian(it)}") }
                    item.description?.let { RTLText(text = it) }
                    CustomOutlinedButton(
                        text = "ویرایش",
                        onClick = { navController.navigate("AddUpdateServiceScreen?id=${id.orEmpty()}") },
                        modifier = Modifier.padding(top = 20.dp),
                    )
                }
                is UiState.Empty -> RTLText(text = "سرویسی پیدا نشد")
                else -> CustomLoading(isLoading = true)
            }
        }
    }
}
