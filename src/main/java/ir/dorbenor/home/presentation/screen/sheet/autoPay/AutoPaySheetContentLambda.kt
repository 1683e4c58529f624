/*
 * Wraps a call to AutoPaySheetContent in a two-argument lambda that takes a Composer and a
 * changed-flags int. The untyped invoke casts its arguments and forwards them to the typed invoke.
 * There, classId picks one of two bodies: one may skip when the composer allows it and passes
 * remapped dirty flags, and the other always recomposes with dirty or 1. The item and callbacks
 * pass through unchanged.
 */
package ir.dorbenor.home.presentation.screen.sheet.autoPay

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import androidx.compose.runtime.updateChangedFlags

import ir.dorbenor.home.domain.entity.carBox.CarBoxItem

import kotlin.jvm.internal.Lambda


class AutoPaySheetContentLambda(
    val currentCarBoxItem: CarBoxItem,
    val onItemSwitchPress: (Any?, Any?, Any?) -> Unit,
    val onItemHintPress: (Any?) -> Unit,
    val onDismiss: () -> Unit,
    val dirty: Int,
    val classId: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        // Both branches do the same thing: p1 must be a Composer and p2 a Number, or the cast
        // throws ClassCastException.
        when (classId) {
            0 -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
            }

            else -> {
                invoke(p1 as Composer, (p2 as Number).toInt())
            }
        }
    }


    fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                // The mask keeps bits 0, 1 and 3, so only changed=2 reaches the skip check, while
                // changed=3 always runs. In the call below, dirty bits 10-18 move to bits 1-9 and
                // bits 7-9 move to 10-12. For example, dirty=1152 (bits 7 and 10) becomes 1026.
                if ((changed and 0b1011) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        // Skipping leaves the previous composition of this group in place and
                        // returns without calling AutoPaySheetContent.
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Shift the captured dirty flags onto AutoPaySheetContent's parameter slots
                AutoPaySheetContent(
                    currentCarBoxItem,
                    onItemSwitchPress,
                    onItemHintPress,
                    onDismiss,
                    composer,
                    ((dirty shr 9) and 0b1110 or (dirty shr 9 and 0b1110000) or (dirty shr 9 and 0b1110000000)) or (((dirty shl 3) and 0b1110000000000) ),
                )
            }

            else -> {
                // Here the captured flags are not shifted; bit 0 is set before updateChangedFlags.
                AutoPaySheetContent(
                    currentCarBoxItem,
                    onItemSwitchPress,
                    onItemHintPress,
                    onDismiss,
                    composer,
                    updateChangedFlags(dirty or 1),
                )
            }
        }
    }
}
