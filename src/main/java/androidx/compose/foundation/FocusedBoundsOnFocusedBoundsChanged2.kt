/*
 * Implements a composed-modifier lambda that picks its branch from a fixed id and builds one
 * remembered object inside nested replaceable groups. Every start call is paired with an end call
 * in the same order, so group structure stays stable across recompositions.
 */
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.NodeCoordinatorUpdateLayerParameters1

// Shared composed-modifier factory: classId 0 installs the focused bounds observer,
// every other id makes the modifier clickable with a remembered interaction source.
internal class FocusedBoundsOnFocusedBoundsChanged2(
    private val classId: Int,
    private val onPositioned: (LayoutCoordinates) -> Unit
) : (Modifier, Composer, Int) -> Modifier {

    /**
     * Ignores the changed bitmask and delegates to the two-argument overload.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        return invoke(modifier, composer)
    }

    fun invoke(modifier: Modifier, composer: Composer): Modifier {
        val empty = Composer.Empty
        return when (classId) {
            0 -> {
                composer.startReplaceableGroup(1176407768)
                composer.startReplaceableGroup(1157296644)
                // The observer is rebuilt when the callback instance differs from the previous
                // composition or nothing is remembered yet, so passing a new lambda each
                // recomposition recreates it.
                val changed = composer.changed(onPositioned)
                var observer = composer.rememberedValue()
                if (changed || observer === empty) {
                    observer = FocusedBoundsObserverModifier(onPositioned)
                    composer.updateRememberedValue(observer)
                }
                composer.endReplaceableGroup()
                val result = observer as FocusedBoundsObserverModifier
                composer.endReplaceableGroup()
                result
            }
            else -> {
                composer.startReplaceableGroup(679614528)
                composer.startReplaceableGroup(-492369756)
                var interactionSource = composer.rememberedValue()
                // The interaction source is created once and kept across recompositions, because
                // nothing here ever invalidates its remembered value.
                if (interactionSource === empty) {
                    interactionSource = MutableInteractionSource()
                    composer.updateRememberedValue(interactionSource)
                }
                composer.endReplaceableGroup()
                val result = modifier.clickable(
                    interactionSource = interactionSource as MutableInteractionSource,
                    indication = null,
                    onClick = NodeCoordinatorUpdateLayerParameters1(if (classId in 1..3) classId else 4, onPositioned)
                )
                composer.endReplaceableGroup()
                result
            }
        }
    }

}
