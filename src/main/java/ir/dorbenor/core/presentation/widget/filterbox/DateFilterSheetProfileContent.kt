/*
 * Stores a modifier, a nullable Profile, a visibility flag and a set of callbacks, and passes them
 * all to ProfileScreenContent when invoke runs in composition; nothing is changed or checked on
 * the way.
 */
package ir.dorbenor.core.presentation.widget.filterbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dorbenor.carService.presentation.road.sheet.DateInputItem
import ir.dorbenor.carService.presentation.road.viewModel.DateRangeModel
import ir.dorbenor.core.domain.entity.Profile
import ir.dorbenor.profile.presentation.screen.ProfileScreenContent

/**
 * Calls ProfileScreenContent again with the captured arguments.
 */
class DateFilterSheetProfileContent(
    private val modifier: Modifier,
    private val profile: Profile?,
    private val onOutSidePressed: () -> Unit,
    private val onDateRangeClicked: (DateRangeModel) -> Unit,
    private val dateFromIsFilled: () -> Unit,
    private val onDateChoose: (DateInputItem) -> Unit,
    private val onApplyFilterClicked: (DateRangeModel) -> Unit,
    private val dateToIsFilled: (DateRangeModel) -> Unit,
    private val dateFromTitle: () -> Unit,
    private val dateToTitle: (DateRangeModel) -> Unit,
    private val isVisible: Boolean
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional and must follow ProfileScreenContent's parameter order.
        // Four of them share the type (DateRangeModel) -> Unit, so a swap would compile without
        // error.
        ProfileScreenContent(
            modifier,
            profile,
            onOutSidePressed,
            onDateRangeClicked,
            dateFromIsFilled,
            onDateChoose,
            onApplyFilterClicked,
            dateToIsFilled,
            dateFromTitle,
            dateToTitle,
            isVisible
        )
    }
}
