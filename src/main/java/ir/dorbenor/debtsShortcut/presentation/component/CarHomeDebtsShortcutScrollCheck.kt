/*
 * Invokes the callback once if the scroll state is mid-scroll at call time; otherwise it does
 * nothing.
 */
package ir.dorbenor.debtsShortcut.presentation.component

import androidx.compose.foundation.ScrollState

suspend fun carHomeDebtsShortcutScrollCheck(
    horizontalListState: ScrollState,
    carDebtsShortcutIsScrolled: () -> Unit,
) {
    if (horizontalListState.isScrollInProgress) {
        carDebtsShortcutIsScrolled()
    }
}
