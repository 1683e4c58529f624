/*
 * Draws the home-screen debt card in one of several layouts chosen by classId, and each layout
 * gets the same response and press callback. Values 0 and 3 draw the whole CarHomeDebtItem, and 1
 * stacks the two shortcut rows. Value 2 draws layout 1 under right-to-left direction, 4 draws only
 * the first row, and any other value draws only the second row.
 */
package ir.dorbenor.carService.presentation.homeScreen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import ir.dorbenor.carService.domain.entities.shortcuts.CarHomeDebtResponse

/**
 * Holds its arguments so the layout can be drawn later by calling the instance as a composable.
 */
internal class CarHomeDebtItemLambda(
    private val response: CarHomeDebtResponse?,
    private val onCardPressed: (ShortcutActionsType) -> Unit,
    private val classId: Int,
) {
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                CarHomeDebtItem(response = response, onCardPressed = onCardPressed)
            }

            // Both rows fill the width inside 16 dp padding, one under the other with 12 dp
            // between them.
            1 -> Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CarHomeDebtShortcutFirstRowItem(
                    response = response,
                    onCardPressed = onCardPressed,
                )
                Spacer(modifier = Modifier.height(12.dp))
                CarHomeDebtShortcutSecondRowItem(
                    response = response,
                    onCardPressed = onCardPressed,
                )
            }

            // Everything inside is laid out right to left, so Alignment.Start puts the rows at the
            // right edge; the rows come from a fresh instance with classId 1 rather than repeated
            // code.
            2 -> CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                CarHomeDebtItemLambda(
                    response = response,
                    onCardPressed = onCardPressed,
                    classId = 1,
                ).invoke()
            }

            3 -> {
                CarHomeDebtItem(response = response, onCardPressed = onCardPressed)
            }

            4 -> {
                CarHomeDebtShortcutFirstRowItem(
                    response = response,
                    onCardPressed = onCardPressed,
                )
            }

            else -> {
                // Catches 5 and above and all negative values.
                CarHomeDebtShortcutSecondRowItem(
                    response = response,
                    onCardPressed = onCardPressed,
                )
            }
        }
    }
}
