package app.bridge

import androidx.compose.animation.core.`Animation$_CC`
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.builtIns
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.Variance

// kotlin-reflect's star projection of an erased type parameter, merged by R8 into ServiceBridge;
// split out of it: the served kotlin-reflect has none of these forms (README).
class ServiceBridge {

    companion object {
        // Star projection for an erased type parameter; raw Java attributes depend on their flexibility.
        @JvmStatic
        fun computeProjection(
            descriptor: TypeParameterDescriptor,
            typeAttr: ErasureTypeAttributes,
            typeParameterUpperBoundEraser: TypeParameterUpperBoundEraser,
            erasedUpperBound: KotlinType
        ): StarProjectionImpl {
            val variance = Variance.OUT_VARIANCE
            if (typeAttr !is JavaTypeAttributes) {
                return StarProjectionImpl(erasedUpperBound, variance)
            }
            var attributes: JavaTypeAttributes = typeAttr
            // Non-raw attributes are reset to flexibility 1 before the branch below.
            if (!attributes.isRaw) {
                attributes = attributes.withFlexibility(1)
            }
            val ordinal = `Animation$_CC`.ordinal(attributes.flexibility)
            val variance1 = Variance.INVARIANT
            return when (ordinal) {
                // A parameter that cannot appear in out position is projected as invariant
                // Nothing.
                0, 1 -> if (!descriptor.variance.allowsOutPosition) {
                    StarProjectionImpl(descriptor.builtIns.nothingType, variance1)
                } else if (erasedUpperBound.constructor.parameters.isNotEmpty()) {
                    StarProjectionImpl(erasedUpperBound, variance)
                } else {
                    TypeUtils.makeStarProjection(descriptor, attributes)
                }
                // This flexibility keeps the erased bound, but as invariant.
                2 -> StarProjectionImpl(erasedUpperBound, variance1)
                else -> throw UnmatchedBranchException(0)
            }
        }
    }
}
