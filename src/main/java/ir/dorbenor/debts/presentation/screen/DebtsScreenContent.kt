/*
 * Parts of the debts screen that work directly on DebtsViewModel. Display comes from the uiState
 * passed in, while every change goes through the model. Pull to refresh calls the model's fetch
 * and waits for it. A checkbox tap builds new debt and invoice maps with the model's helpers,
 * copies the model's current state with them and hands it to debtItemCheckBoxPressedState in
 * viewModelScope. The payment surface draws its shadow through bottomShadowDrawer and shows
 * DebtsActionButton over the latest state.
 */
package ir.dorbenor.debts.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.debts.presentation.model.CarInfoConfirmationOrUpdatingData
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.DebtsUiState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus
import ir.dorbenor.debts.presentation.viewModel.DebtsViewModel
import ir.dorbenor.debts.presentation.viewModel.debtItemCheckBoxPressedState
import ir.dorbenor.debts.presentation.widget.debt.DebtItem
import kotlinx.coroutines.launch

/** Pull to refresh: shows the indicator, reloads every debt type of the car, then hides it. */
internal fun refreshAction(model: DebtsViewModel): () -> Unit = {
    model.viewModelScope.launch {
        model.setSwipeToRefreshVisible(true)
        // join suspends until the reload job finishes, so the indicator is hidden only after the
        // data arrives. Without it, the indicator would be hidden at once.
        model.fetchDebts(isReloading = true).join()
        model.setSwipeToRefreshVisible(false)
    }
}

/** The payment surface's background: a soft shadow above its top edge, then the colour. */
internal fun CacheDrawScope.bottomShadowDrawer(color: Color): DrawResult {
    // The shadow height is turned into pixels once, when the draw cache is built. At density 2, 16
    // dp gives 32 px.
    val shadowHeight = 16.dp.toPx()
    return onDrawBehind {
        // This rect lies above the node's bounds, from y = -shadowHeight to 0. It fades from
        // transparent to 8% black, so it darkens toward the surface's top edge, and it shows only
        // where the parent does not clip it.
        drawRect(
            brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.08f)), startY = -shadowHeight, endY = 0f),
            topLeft = Offset(0f, -shadowHeight),
            size = Size(size.width, shadowHeight)
        )
        // The solid colour then fills the node's own bounds.
        drawRect(color)
    }
}

/**
 * The selected car's plate (pressing it opens the car picker) and its debt types, each a card
 * with a select-all checkbox; a card opens its detail sheet. With filterTypes only those types show.
 */
@Composable
internal fun DebtListContent(
    debtCount: Int,
    uiState: DebtsUiState,
    onLicenseSelectorPressed: () -> Unit,
    filterTypes: List<String>?,
    onDebtItemPressed: (index: Int) -> Unit,
    model: DebtsViewModel,
) {
    // The selected car is carsInfo.first and may be null. In that case the plate gets a null
    // license and the list shows no cards.
    val car = uiState.carsInfo.first
    // withIndex comes before the filter, so an index stays the position in the car's full debts
    // list. take then caps the cards shown. For example, with debts [A, B, C] and filterTypes [C],
    // the list holds (2, C) and a press calls onDebtItemPressed(2). A debtCount of 0 shows no
    // cards.
    val debts = car?.debts.orEmpty().withIndex()
        .filter { filterTypes == null || it.value.type in filterTypes }
        .take(debtCount)
    LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            LicenseComponent(
                license = car?.license,
                modifier = Modifier
                    .padding(16.dp)
                    .noRippleClickable(onLicenseSelectorPressed)
            )
        }
        // Each IndexedValue is split into the original index and the debt.
        items(debts) { (index, debt) ->
            val state = uiState.debtsMap[debt.type] ?: DebtState(type = debt.type)
            // A type missing from debtsMap gets a fresh DebtState for that type. The checkbox
            // handler builds its new state from model._uiState.value at tap time, not from the
            // uiState parameter.
            DebtItem(
                debt = debt,
                state = state,
                onCheckBoxPressed = { type, status ->
                    // Checking a type selects all its payable items; unchecking clears them.
                    val checked = status == IndeterminateCheckboxStatus.Checked
                    val debtsMap = model.updateDebtsMapWith(if (checked) null else status, isInitialization = checked, type = type)
                    val invoicesMap = model.updateInvoicesMapWith(
                        if (checked) null else emptySet(),
                        debtsMap[type]?.detailList.orEmpty(),
                        type
                    )
                    val newState = model._uiState.value.copy(debtsMap = debtsMap, invoicesMap = invoicesMap)
                    model.viewModelScope.launch { model.debtItemCheckBoxPressedState(newState) }
                },
                onCardPressed = { onDebtItemPressed(index) },
                onConfirmOrUpdateCarInfoPressedCallBack = {
                    model.toggleConfirmOrUpdateCarInfoSheetVisibility(
                        CarInfoConfirmationOrUpdatingData(car, debt.type, car?.vin, car?.nationalCode, null)
                    )
                },
            )
        }
        // The 120 dp spacer leaves room after the last card, so it can scroll clear of the bottom
        // payment surface.
        item { Spacer(Modifier.requiredHeight(120.dp)) }
    }
}

/** The bottom payment surface: the pay button with the selected total. */
@Composable
internal fun SurfaceContent(
    uiState: DebtsUiState,
    model: DebtsViewModel,
    onNavigateToScreen: (String) -> Unit,
) {
    // rememberUpdatedState keeps one State object and writes the latest uiState into it on each
    // recomposition, so code in DebtsActionButton that reads it later sees the current value.
    DebtsActionButton(
        uiState = rememberUpdatedState(uiState),
        debtsViewModel = model,
        onNavigateToScreen = onNavigateToScreen
    )
}
