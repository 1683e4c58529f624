/*
 * Shows the details of one transaction, chosen by id, inside a scaffold whose top bar navigates
 * back. On first composition, and again whenever the id changes, it asks the view model to fetch
 * the detail. It then observes the view model's uiState and recomposes on each new value. The
 * detail field of that state decides what fills the centered box: a loading spinner, a list of
 * rows, or an error-colored retry button that fetches again.
 */
package ir.dorbenor.transactions.presentation.transactionDetail

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import kotlinx.coroutines.launch

/**
 * The content lambda below ignores the Scaffold's padding parameter, and this annotation silences
 * the lint warning about that.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun TransactionDetailScreen(
    navController: NavController,
    transactionId: Int,
    model: TransactionDetailViewModel = hiltViewModel(),
) {

    ConfigStatusBar(true)

    val state = model.uiState.collectAsState()
    val scope = rememberCoroutineScope()

    // Keyed on transactionId, so the fetch runs once per id rather than on every recomposition.
    LaunchedEffect(transactionId) {
        model.fetchTransactionDetail(transactionId)
    }
    Scaffold(modifier = Modifier.Companion.fillMaxSize(), backgroundColor = LocalColors.current.iBackgroundColorLight,
        topBar = {
            SimpleTopBar(
                onBackClick = {
                    navController.navigateUp()
                },
                showBackButton = true,
            )
        }) {
        Box(
            modifier = Modifier.Companion.fillMaxSize(), contentAlignment = Alignment.Center
        ) {
            // Empty, and any state not matched above, falls through to the else branch and draws
            // nothing.
            when (state.value.detail) {
                is UiState.Loading -> {
                    CustomLoading(
                        modifier = Modifier
                            .requiredSize(36.dp)
                    )
                }

                is UiState.Success -> {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        contentPadding = PaddingValues(vertical = LocalDimensions.current.paddingLarge)

                    ) {
                        // Assumes a Success state carries a non-null value; a null value would
                        // throw here.
                        val detail = state.value.detail.value!!

                        // Adds one row per entry in data, so an empty list leaves the column
                        // blank.
                        items(detail.data.size) {
                            TransactionDetailListItem(detail.data[it])
                        }
                    }
                }

                is UiState.Error -> {

                    // The retry runs in the composition's scope, so it is cancelled if the screen
                    // leaves composition.
                    CustomTextButton(
                        modifier = Modifier.Companion.fillMaxSize(), text = "تلاش مجدد", onClick = {
                            scope.launch { model.fetchTransactionDetail(transactionId) }
                        }, icon = {}, color = LocalColors.current.iErrorColor
                    )
                }

                else -> {}
            }
        }
    }
}
