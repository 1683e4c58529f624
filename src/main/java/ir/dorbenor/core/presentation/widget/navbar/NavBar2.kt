/*
 * Keeps the arguments and flag masks of one navigation bar call so it can be run again with a new
 * Composer. invoke calls NavBar when classId is 0 and CarPriceReminderBar for any other value, and
 * ignores p1.
 */
package ir.dorbenor.core.presentation.widget.navbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier



import kotlin.jvm.internal.Lambda

class NavBar2(
    val modifier: Modifier,
    val text: String,
    val navigateUp: () -> Unit,
    val changed: Int,
    val default: Int,
    val classId: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // Restarts the bar selected by classId with the captured arguments and flags
    override operator fun invoke(
        p0: Composer,
        p1: Int
    ) {
        when (classId) {
            // ORs 1 into changed before updateChangedFlags, so bit 0 is set on every repeated
            // call.
            0 -> NavBar(modifier, text, navigateUp, p0, updateChangedFlags(changed or 1), default)
            else ->CarPriceReminderBar(modifier, text, navigateUp, p0, updateChangedFlags(changed or 1), default)
        }
    }
}
