/*
 * Provides one shared no-argument callback whose invoke does nothing, for places that need an
 * action.
 */
package ir.dorbenor.core.presentation.widget.map

import kotlin.jvm.internal.Lambda

/** Callback that does nothing. */
class NeshanMapNoOp(arity: Int) : Lambda<Unit>(arity), () -> Unit {

    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = NeshanMapNoOp(0)
    }
}
