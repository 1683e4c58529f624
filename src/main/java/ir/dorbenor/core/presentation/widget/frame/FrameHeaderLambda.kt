/*
 * Wraps a title and a back-press callback into a (Composer, Int) -> Unit callback that draws
 * FrameHeader when classId is 0 and CarServiceHomeScreenErrorView for every other classId.
 */
package ir.dorbenor.core.presentation.widget.frame

import androidx.compose.runtime.Composer

import androidx.compose.runtime.updateChangedFlags
import ir.dorbenor.carService.presentation.homeScreen.component.CarServiceHomeScreenErrorView


class FrameHeaderLambda(
    private val title: String,
    private val onBackPressed: () -> Unit,
    private val changed: Int,
    private val default: Int,
    private val classId: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        when (classId) {
            0 -> {
                FrameHeader(
                    title, onBackPressed, composer, updateChangedFlags(changed or 1), default
                )
            }
            else -> {
                // Both branches get the same arguments in the same order, with bit 1 ORed into
                // changed and default passed on unchanged.
                CarServiceHomeScreenErrorView(
                    title,onBackPressed,composer, updateChangedFlags(changed or 1), default
                )
            }
        }
    }
}
