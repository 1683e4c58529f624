/*
 * Draws a back and a help button, a search field bound to the view model's search text, and a list
 * of the filtered city categories, each as a header row followed by its cities. A tapped city is
 * stored as an id and name pair before the screen navigates up. The help button and the dialog's
 * buttons go through CitySelectionSheetLambda2 and CitySelectionSheetLambda3 with the view model,
 * and the dialog shows while isInfoDialogVisible is set.
 */
package ir.dorbenor.citySelection.presentation.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.AlertDialog
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.citySelection.presentation.component.SearchBarHintText
import ir.dorbenor.citySelection.presentation.component.SearchBarIcon
import ir.dorbenor.citySelection.presentation.viewmodel.CitySelectionViewModel
import ir.dorbenor.core.domain.entity.CityUiModel
import ir.dorbenor.mycarapp.R
import kotlinx.coroutines.launch

/**
 * The cities the server offers, under their category titles, with a search field and an info
 * dialog. Choosing a city hands it back to the screen below (its saved state's "city") and closes.
 */
@Composable
fun CitySelectionScreen(
    navController: NavController,
    viewModel: CitySelectionViewModel = hiltViewModel(),
) {
    // Kept as a State and read through .value at each use, so every read sees the latest emission.
    val uiState = viewModel.uiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth()) {
            TextButton(onClick = { navController.navigateUp() }) { Text("بازگشت") }
            // The help click is CitySelectionSheetLambda2 with the view model and 1; the dialog's
            // confirm uses the same with 0.
            TextButton(onClick = CitySelectionSheetLambda2(viewModel, 1)) { Text("راهنما") }
        }
        OutlinedTextField(
            value = uiState.value.searchText,
            onValueChange = viewModel::setSearchText,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            placeholder = { SearchBarHintText() },
            leadingIcon = { SearchBarIcon(24.dp) },
            singleLine = true,
        )
        // Each category adds one header item and then one item per city, plus one trailing item at
        // the end. For example, two categories of three cities give 2 + 6 + 1 = 9 items.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            uiState.value.filteredCityCategoriesList.forEach { category ->
                item { HeaderItemLambda(category.name.orEmpty(), 0)(this) }
                category.items.forEach { city ->
                    val cityUiModel = city as CityUiModel
                    item {
                        Text(
                            text = cityUiModel.name,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The value is set before navigateUp, so it is already in the
                                    // entry below when that entry shows. With no previous entry,
                                    // nothing is stored and the screen still closes.
                                    navController.previousBackStackEntry?.savedStateHandle?.set("city", cityUiModel.id to cityUiModel.name)
                                    navController.navigateUp()
                                }
                                .padding(horizontal = 20.dp, vertical = 12.dp),
                        )
                    }
                }
            }
            item(content = ComposableSingletonsLambda1)
        }
    }
    if (uiState.value.isInfoDialogVisible) {
        // Tapping outside the dialog or pressing back runs CitySelectionSheetLambda3 in a
        // coroutine, while the confirm button runs CitySelectionSheetLambda2 with 0 directly.
        AlertDialog(
            onDismissRequest = { coroutineScope.launch { CitySelectionSheetLambda3(viewModel)() } },
            text = { Text(stringResource(R.string.city_selection_info_dialog_description)) },
            confirmButton = { TextButton(onClick = CitySelectionSheetLambda2(viewModel, 0)) { Text("متوجه شدم") } },
        )
    }
}
