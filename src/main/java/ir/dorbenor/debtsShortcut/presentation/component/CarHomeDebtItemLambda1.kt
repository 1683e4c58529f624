/*
 * Replays a debt item composable with the state, callback and flags captured when it was built,
 * whenever Compose invokes it with a composer; the Int argument is not used.
 */
package ir.dorbenor.debtsShortcut.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ir.dorbenor.debtsShortcut.presentation.model.HomeDebtShortcutUiModel

// Restarts the composable it was created for; classId selects which one.
class CarHomeDebtItemLambda1(
    val state: HomeDebtShortcutUiModel,
    val onCardPressed: (Any?) -> Unit,
    val changed: Int,
    val classId: Int
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(2), kotlin.jvm.functions.Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, i: Int) {
        when(classId){
            0->{
                // OR-ing 1 sets the lowest changed bit, which Compose reads as forcing this call
                // to recompose rather than skip.
                CarHomeDebtItem(state, onCardPressed, composer, updateChangedFlags(changed or 1))
            }
            1->{
                CarHomeDebtItem(state, onCardPressed, composer, updateChangedFlags(changed or 1))
            }
            else->{
                // Any classId other than 0 or 1, negatives included, lands here.
                CarHomeDebtShortcutFirstRowItem(state, onCardPressed, composer, updateChangedFlags(changed or 1))
            }
        }
    }
}
