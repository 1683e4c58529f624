/*
 * Sealed base for assist cards that carry a title, an icon and routing fields.
 */
package ir.dorbenor.assist.presentation.model

import androidx.compose.runtime.Stable

@Stable
sealed class CarAssist(
    open val title: String,
    open val iconUrl: String,
    type: String,
    open val routeType: String,
    open val routeTarget: String,
    open val routeParameters: String?,
) {
    /**
     * This property is not open, so a subclass can set it only through the constructor argument.
     */
    val type = type
}
