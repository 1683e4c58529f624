/*
 * Builds the date filter as a lazy list inside BottomSheetTemplate, which shows it while isVisible
 * and reports taps outside it. The caller owns all the state: which preset is selected and whether
 * each bound is filled come in as parameters. Every tap only calls back, so the sheet looks
 * different only after the caller recomposes it with new values. Preset and date-bound taps run in
 * a coroutine scope tied to this composable, while the apply button calls onApplyFilterClicked
 * directly.
 */
package ir.dorbenor.core.presentation.widget.filterbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ir.dorbenor.carService.presentation.road.sheet.DateInputItem
import ir.dorbenor.carService.presentation.road.viewModel.DateRangeModel
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import kotlinx.coroutines.launch

/**
 * The date filter: preset ranges (one is selected at a time), the From and To inputs that open the
 * Persian calendar, and the apply button, which reports the selected preset (id 0 when the custom
 * dates stand).
 */
@Composable
fun BoxScope.DateFilterSheet(
    isVisible: Boolean,
    onOutSidePressed: () -> Unit,
    dateRange: List<DateRangeModel>,
    onDateRangeClicked: (DateRangeModel) -> Unit,
    dateFromIsFilled: Boolean?,
    dateFromTitle: String,
    dateToIsFilled: Boolean?,
    dateToTitle: String,
    onDateChoose: (DateInputItem) -> Unit,
    onApplyFilterClicked: (DateRangeModel) -> Unit
) {
    // The scope is cancelled when the sheet leaves composition, which also cancels any tap handler
    // still running.
    val scope = rememberCoroutineScope()
    BottomSheetTemplate(isVisible = isVisible, onOutsidePressed = onOutSidePressed) {
        LazyColumn(Modifier.fillMaxWidth()) {
            // Each of the rows 0, 1 and 2 is built from its index and drawn in the current item's
            // scope. Rows 0 and 1 come before the presets, and row 2 comes before the From and To
            // inputs.
            item { DateFilterSheetItem(0)(this) }
            item { DateFilterSheetItem(1)(this) }
            item {
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.Start) {
                    // There is one chip per preset, in list order from the start edge. A chip is
                    // highlighted only through range.isSelected, so a tap shows no change until
                    // the caller flips that flag.
                    dateRange.forEach { range ->
                        FilterBoxChip(range.title, range.isSelected) { scope.launch { DateRangeItemLambda(onDateRangeClicked, range)() } }
                    }
                }
            }
            item { DateFilterSheetItem(2)(this) }
            item {
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                    // The filled flags are nullable, and == true treats null like false, so an
                    // unknown bound is drawn unselected. Both chips reach the same onDateChoose,
                    // each through its own wrapper.
                    FilterBoxChip(dateFromTitle, dateFromIsFilled == true) { scope.launch { DateRangeFromLambda(onDateChoose)() } }
                    FilterBoxChip(dateToTitle, dateToIsFilled == true) { scope.launch { DateRangeToLambda(onDateChoose)() } }
                }
            }
            item {
                // The first selected preset is sent. For example, presets [A, B] with B selected
                // send B. With none selected, or with an empty list, a DateRangeModel(0,
                // dateFromTitle, false) is built in its place.
                CustomTextButton(
                    text = "اعمال فیلتر",
                    onClick = { onApplyFilterClicked(dateRange.firstOrNull { it.isSelected } ?: DateRangeModel(0, dateFromTitle, false)) },
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    color = LocalColors.current.iGreenDark,
                )
            }
        }
    }
}

/** A rounded filter chip: green with white text while selected, unselectedColor otherwise. */
@Composable
fun FilterBoxChip(
    title: String,
    isSelected: Boolean,
    unselectedColor: Color = LocalColors.current.iBackgroundColorLight,
    onClick: () -> Unit
) {
    // The 4 dp padding comes before clip and background, so it acts as an outer margin. The 12 by
    // 6 dp padding comes after clickable, so the whole pill, but not the margin, takes taps.
    RTLText(
        text = title,
        color = if (isSelected) LocalColors.current.iWhite else LocalColors.current.iTextColor,
        style = LocalTypography.current.caption,
        modifier = Modifier
            .padding(4.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(if (isSelected) LocalColors.current.iGreenDark else unselectedColor)
            .noRippleClickable(onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
    )
}
