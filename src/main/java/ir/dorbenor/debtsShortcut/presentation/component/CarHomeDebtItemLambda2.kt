/*
 * Composable content lambda for a debt item, chosen by classId. With classId 0 it wraps a fresh
 * copy of itself with classId 1 in a right-to-left layout direction. Any other classId draws the
 * item body: a full-width column padded by 16dp that holds the first row, a 12dp gap and the
 * second row. The nested copy is built on every invocation and handed to composableLambda under a
 * fixed key.
 */
package ir.dorbenor.debtsShortcut.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.debtsShortcut.presentation.model.HomeDebtShortcutUiModel

class CarHomeDebtItemLambda2(
    val state: HomeDebtShortcutUiModel,
    val onCardPressed: (Any?) -> Unit,
    val classId: Int
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(2), kotlin.jvm.functions.Function2<Composer, Int, kotlin.Unit>
{
    override fun invoke(composer: Composer, i: Int) {
        // Nothing changed and the composer may skip: keep the previous content
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when(classId){
            0->{
                // Lays out the rows right to left
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl,
                    composableLambda(composer, -69036659, CarHomeDebtItemLambda2(state, onCardPressed, 1)),
                    composer, 48)
            }
            else->{
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // Both rows receive 0 as their changed flags rather than this lambda's i.
                    CarHomeDebtShortcutFirstRowItem(state, onCardPressed, composer, 0)
                    Spacer(modifier = Modifier.height(12.dp))
                    CarHomeDebtShortcutSecondRowItem(state, composer, 0)
                }
            }
        }
    }
}
