/*
 * Continues a hit test one modifier node at a time, stored as a no-argument function so the next
 * step can be run later by whoever receives it. With classId 0, each step finds the next matching
 * node and either falls back to the coordinator's child hit test or hands that node on with a
 * fresh HitNearAction. With any other classId, it asks the coordinator for a speculative hit. All
 * captured values pass through unchanged, so a whole chain shares one HitTestResult.
 */
package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import com.google.android.gms.iid.zzn

internal class HitNearAction(
    private val coordinator: NodeCoordinator,
    private val node: Modifier.Node,
    private val hitTestSource: NodeCoordinator.HitTestSource,
    private val pointerPosition: Long,
    private val hitTestResult: HitTestResult,
    private val isTouchEvent: Boolean,
    private val isInLayer: Boolean,
    private val distanceFromEdge: Float,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                // The hit test source decides which node kind mask to search for next
                val next = Snake.`_access$nextUntil_hw7D004`(node, if ((hitTestSource as zzn).`$r8$classId` == 0) 8 else 16)
                // A null next means no matching node is left after this one. Control then passes
                // to hitTestChild_YqVAtuI with the same source, position and flags.
                if (next == null) {
                    coordinator.hitTestChild_YqVAtuI(
                        hitTestSource,
                        pointerPosition,
                        hitTestResult,
                        isTouchEvent,
                        isInLayer
                    )
                } else {
                    // The new action always uses classId 0 and starts from next, so running it
                    // repeats this branch one node further on. distanceFromEdge is carried along
                    // unchanged.
                    hitTestResult.hitInMinimumTouchTarget(
                        next, distanceFromEdge,
                        isInLayer, HitNearAction(
                            coordinator,
                            next,
                            hitTestSource,
                            pointerPosition,
                            hitTestResult,
                            isTouchEvent,
                            isInLayer,
                            distanceFromEdge,
                            0
                        )
                    )
                }
            }

            else -> {
                // Unlike branch 0, a null next is not tested here and is passed straight on to the
                // coordinator.
                coordinator.speculativeHit_JHbHoSQ(
                    Snake.`_access$nextUntil_hw7D004`(
                        node,
                        if ((hitTestSource as zzn).`$r8$classId` == 0) 8 else 16
                    ),
                    hitTestSource,
                    pointerPosition,
                    hitTestResult,
                    isTouchEvent,
                    isInLayer,
                    distanceFromEdge
                )
            }
        }
    }
}
