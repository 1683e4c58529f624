package ir.dorbenor.carProfile.presentation.screen.carProfile.component.mainContent.common

import kotlin.jvm.internal.Lambda

// No-op click handler used as the default for SectionHeader.
object SectionHeaderLambda1 : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Does nothing, so a header given no handler ignores clicks.
     */
    public override fun invoke() {
    }
}
