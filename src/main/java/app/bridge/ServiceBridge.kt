package app.bridge

import androidx.compose.animation.core.`Animation$_CC`
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import ir.dorbenor.core.presentation.widget.textField.`NumberCommaVisualTransformation$filter$1`
import ir.dorbenor.service.ServiceApi
import ir.dorravo.UserIdListener
import ir.dorravo.session.SessionIdListener
import ir.dorravo.session.SessionNumberListener
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.builtIns
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.Variance
import okhttp3.internal.http2.PushObserver
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor

class ServiceBridge : VisualTransformation, SessionIdListener, SessionNumberListener, UserIdListener, PushObserver, HttpLoggingInterceptor.Logger {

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

    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.text

        // Inserts an Arabic comma as the thousands separator.
        val formatedNumber = originalText.toLongOrNull()?.let {
            // Digits followed by whole groups of three up to the end get a separator, so 1234567
            // becomes 1،234،567 and 999 stays as is.
            val pattern: Pattern = Pattern.compile("(\\d)(?=(\\d{3})+$)")
            val matcher: Matcher = pattern.matcher(it.toString())
            matcher.replaceAll("$1،")
        }.orEmpty()

        // The mapping gets both strings because the shown text can be shorter or longer than the
        // typed text.
        val offsetMapping = `NumberCommaVisualTransformation$filter$1`(formatedNumber, text)

        return TransformedText(AnnotatedString(formatedNumber), offsetMapping)
    }

    // Runs success for a five-digit code, failure otherwise.
    suspend operator fun invoke(orderId: String, success: suspend () -> Unit,
                                failure: suspend () -> Unit) {
        // Character.isDigit also accepts non-ASCII digits such as Arabic-Indic ones, so those
        // codes pass.
        if (orderId.length == 5) {
            for (c in orderId.indices) {
                if (!Character.isDigit(orderId[c])) {
                    failure()
                    return
                }
            }
            success()
        } else {
            failure()
        }
    }

    override fun log(message: String) {
        Platform.get().log(message)
    }

    override fun onSessionIdChanged(sessionId: String) {
        // The listener returns at once, and the value is emitted later in ServiceApi's scope.
        ServiceApi.emitMetrixSessionId(sessionId)
    }

    override fun onSessionNumberChanged(sessionNumber: Int) {
        // The session number is emitted as text.
        val s = sessionNumber.toString()
        ServiceApi.emitMetrixSessionNumber(s)
    }

    override fun onUserIdReceived(userId: String) {
        ServiceApi.emitMetrixUserId(userId)
    }
}
