/*
 * Lays out the debts shortcut card on the car home screen as a full-width box holding a header and
 * a body stacked in a padded column. Constructor values are passed through unchanged: the home
 * navigation callback goes to the header, and the debt list, status map, count and filtered
 * navigation callback go to the body.
 */
package ir.dorbenor.carService.presentation.homeScreen.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Car debts shortcut box final composable.
 *
 */
internal class CarHomeDebtsShortcutBoxContent(
    private val navigateToHomeScreen: () -> Unit,
    private val debtsShortcutList: List<DebtEntity>,
    private val debtsMap: Map<DebtStatus, List<DebtEntity>>,
    private val debtListCount: Int,
    private val navigateToDebtsScreen: (DebtFilterType) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // requiredHeight forces exactly 180 dp even when the parent's constraints are smaller or
        // larger.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(180.dp)
        ) {
            // The 20 dp horizontal padding applies to both header and body, keeping their edges
            // aligned.
            Column(
                modifier = Modifier.padding(
                    horizontal = 20.dp
                )
            ) {
                // The header receives only the home navigation callback.
                CarHomeDebtsShortcutHeaderContent(navigateToHomeScreen)
                // The body gets all the debt data plus the callback that opens the debts screen
                // with a DebtFilterType.
                CarHomeDebtsShortcutBodyContent(
                    debtsShortcutList = debtsShortcutList,
                    debtsMap = debtsMap,
                    debtListCount = debtListCount,
                    navigateToDebtsScreen = navigateToDebtsScreen
                )
            }
        }
    }
}
