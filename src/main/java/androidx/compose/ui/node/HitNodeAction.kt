/*
 * Walks hit testing from node to node like classId 0 of HitNearAction, but it captures no
 * distance. Each step either falls back to the coordinator's child hit test when no matching node
 * remains, or hands the next node to hitInMinimumTouchTarget with a new HitNodeAction that resumes
 * from it.
 */
package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import com.google.android.gms.iid.zzn

internal class HitNodeAction(
    private val coordinator: NodeCoordinator,
    private val node: Modifier.Node,
    private val hitTestSource: NodeCoordinator.HitTestSource,
    private val pointerPosition: Long,
    private val hitTestResult: HitTestResult,
    private val isTouchEvent: Boolean,
    private val isInLayer: Boolean
) : () -> Unit {
    override fun invoke() {
        // The hit test source decides which node kind mask to search for next
        val next = Snake.`_access$nextUntil_hw7D004`(node, if ((hitTestSource as zzn).`$r8$classId` == 0) 8 else 16)
        if (next == null) {
            coordinator.hitTestChild_YqVAtuI(
                hitTestSource,
                pointerPosition,
                hitTestResult,
                isTouchEvent,
                isInLayer
            )
        } else {
            // -1.0f is passed as a literal on every step, so a chain started here never carries a
            // real edge distance.
            hitTestResult.hitInMinimumTouchTarget(
                next, -1.0f,
                isInLayer, HitNodeAction(
                    coordinator,
                    next,
                    hitTestSource,
                    pointerPosition,
                    hitTestResult,
                    isTouchEvent,
                    isInLayer
                )
            )
        }
    }
}
