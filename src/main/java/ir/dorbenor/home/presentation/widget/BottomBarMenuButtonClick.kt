/*
 * Wraps a click callback so invoking it runs onClick only when enabled.
 */
package ir.dorbenor.home.presentation.widget

internal class BottomBarMenuButtonClick(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (enabled)
            onClick()
    }
}
