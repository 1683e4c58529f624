/*
 * Shows a paged, scrollable list of transactions with a date filter sheet and a calendar sheet
 * layered over it. The paging state lives in remembered values inside the Scaffold content: the
 * loaded items, the server total, the next page index, an error message and the one running fetch
 * job. Two effects start fetches through fetchNextPage. One runs when the view model's
 * shouldRefreshList flag is set, and the other runs when scrolling reaches the last loaded row.
 * Filter and calendar choices go to TransactionsViewModel, and the list reads uiState back from
 * it.
 */
package ir.dorbenor.transactions.presentation.transactions

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.calendar.presentation.screen.CalendarSheet
import ir.dorbenor.calendar.presentation.viewModel.CalendarViewModel
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.presentation.widget.filterbox.DateFilterSheetContent
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.transactions.domain.entity.TransactionModel
import ir.dorbenor.transactions.presentation.transactions.viewmodel.TransactionsViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Lint is silenced because the Scaffold content lambda ignores the padding value it is given.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun TransactionsScreen(
    navController: NavController,
    model: TransactionsViewModel = hiltViewModel(),
    calendarViewModel: CalendarViewModel = hiltViewModel(),

    ) {
    ConfigStatusBar(true)
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = LocalColors.current.iBackgroundColorLight,
        topBar = {
            Column {
            SimpleTopBar(
                onBackClick = {
                    navController.navigateUp()
                },
                showBackButton = true
            )
            // This only sets the filter visibility in view model state; the DateFilterSheetContent
            // call further down reads it back through state.isTransactionFilterVisible.
            CustomTextButton(text = "فیلتر تاریخ", onClick = { model.setTransactionFilterVisibility(true) })
            }
        }
    ) {
        // These values are held with remember in this composition, not in the view model, so they
        // last only as long as the screen stays composed.
        val transactions = remember {
            mutableStateOf(listOf<TransactionModel>())
        }

        // Starting at Int.MAX_VALUE makes size < count true before any response arrives. That lets
        // the scroll collector request page 0 and keeps the loader row showing.
        val count = remember {
            mutableStateOf(Int.MAX_VALUE)

        }

        val errorMessage = remember {
            mutableStateOf<String?>(null)
        }

        // This is the zero-based index of the next page to request. It only advances on success,
        // so a retry asks for the same page again.
        val pageNumber = remember {
            mutableStateOf(0)
        }

        // This holds the single in-flight fetch. The scroll collector checks isActive on it so
        // that it does not start a second request at the same time.
        val fetchJob = remember {
            mutableStateOf<Job?>(null)
        }

        val state by model.uiState.collectAsState()
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()

        // Loads the next page and appends it; a failure is kept for the retry button
        val fetchNextPage: suspend () -> Unit = {
            errorMessage.value = null
            model.getTransactions(pageNumber.value)
                .also { currentCoroutineContext().ensureActive() }
                .onSuccess { page ->
                    transactions.value = transactions.value + page.items
                    // The total is overwritten by each page's count. For example, 10 items loaded
                    // with a count of 25 keeps the loader row and paging going.
                    count.value = page.count
                    pageNumber.value = pageNumber.value + 1
                }
                .onFailure { errorMessage.value = it.message }
        }

        // An applied date filter starts the list again from its first page.
        LaunchedEffect(state.shouldRefreshList) {
            // The effect also runs when the flag is false, on first composition and after the
            // reset below, so the reset only happens when the flag is set.
            if (state.shouldRefreshList) {
                transactions.value = listOf()
                count.value = Int.MAX_VALUE
                pageNumber.value = 0
                // Launched apart: clearing the flag restarts this effect, which must not cancel the fetch.
                fetchJob.value?.cancel()
                fetchJob.value = coroutineScope.launch { fetchNextPage() }
                model.setShouldRefreshList(false)
            }
        }

        // Keyed on listState, this collector lives for the whole composition. snapshotFlow emits
        // only when the last visible index changes.
        LaunchedEffect(listState) {
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                .collect { lastVisibleIndex ->
                    if (lastVisibleIndex == null || lastVisibleIndex >= transactions.value.size - 1) {
                        // Fetching stops once every item counted by the server is loaded, or while
                        // a previous job is still running.
                        if (transactions.value.size < count.value && fetchJob.value?.isActive != true) {
                            fetchJob.value = coroutineScope.launch { fetchNextPage() }
                        }
                    }
                }
        }

        val textStyleButtonError =
            LocalTypography.current.button.copy(
                color = LocalColors.current.iErrorColor,
            )


        Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(LocalDimensions.current.paddingLarge),
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Rows are drawn by index straight from transactions.value, so appending a page
                // recomposes the list with the new rows.
                items(transactions.value.size) { it ->

                    val item = transactions.value[it]
                    // The date is converted on every composition of the row and is not stored in
                    // transactions.
                    val date = model.convertGregorianToPersianUseCase(item.createdAt)
                    // Of the copied fields, only createdAt gets a new value. The others are passed
                    // through unchanged.
                    TransactionListItem(
                        item.copy(
                            amount = item.amount,
                            typeId = item.typeId,
                            typeTitle = item.typeTitle,
                            createdAt = date,
                            hasDetail = item.hasDetail
                        ),
                        onNavigateToDetail = { transaction ->
                            navController.navigate("TransactionDetail/${transaction.typeId}")
                        }
                    )
                }

                // The trailing loader row appears only while more items remain and there is no
                // error, so the retry button below takes its place after a failure.
                if (transactions.value.size < count.value) {
                    if (errorMessage.value.isNullOrBlank()) {
                        item {
                            CustomLoading()
                        }
                    }
                }
                if (!errorMessage.value.isNullOrBlank() || (transactions.value.isNotEmpty() && !errorMessage.value.isNullOrBlank())) {
                    item {
                        // Retry launches fetchNextPage directly and replaces fetchJob without
                        // checking whether a job is still active.
                        CustomTextButton(
                            onClick = { fetchJob.value = coroutineScope.launch { fetchNextPage() } },
                            icon = {
                                Icon(Icons.Default.Refresh, contentDescription = null)
                            },
                            text = "${errorMessage.value} ،تلاش مجدد",
                            style = textStyleButtonError,
                        )

                    }
                }
            }

            // The count only becomes 0 after a response reports no items. The Int.MAX_VALUE start
            // value keeps the empty message hidden before that.
            if (count.value == 0) {
                Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()) {
                    RTLText(
                        text = "لیست مورد نظر خالی\u200C است.",
                        modifier = Modifier.align(Alignment.Center),
                        style = LocalTypography.current.content.copy(
                            color = LocalColors.current.iTextColorNonSignificant,
                        )
                    )
                }
            }

            if (transactions.value.isEmpty() && !errorMessage.value.isNullOrBlank())
                CustomLoading(Modifier.align(Alignment.Center), true)

            // DateFilterSheetContent returns a composable that the trailing () invokes here. Its
            // apply callback hides the sheet and sets shouldRefreshList, which triggers the
            // refresh effect above.
            DateFilterSheetContent(
                this, state.isTransactionFilterVisible, { model.setTransactionFilterVisibility(false) }, state.dateRangeItems,
                { model.setDateRange(it) }, state.dateFromIsFilled, state.dateFromTitle ?: "از تاریخ", state.dateToIsFilled,
                state.dateToTitle ?: "تا تاریخ", { model.setDateInputItem(it) },
                { model.setTransactionFilterVisibility(false); model.setShouldRefreshList(true) }
            )()
            // CalendarSheet is composed only while the sheet is visible, and each picked day goes
            // to model.setCalendarDay.
            BottomSheetTemplate(isVisible = state.isCalendarSheetVisible, onOutsidePressed = { model.setCalendarSheetVisibility(false) }) {
                if (state.isCalendarSheetVisible) CalendarSheet(
                    onDateClicked = { model.setCalendarDay(it) },
                    calendarViewModel = calendarViewModel,
                    onOutSidePressed = { model.setCalendarSheetVisibility(false) },
                )
            }
        }
    }

}
