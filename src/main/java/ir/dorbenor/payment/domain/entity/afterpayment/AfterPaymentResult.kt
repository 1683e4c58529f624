/*
 * JSON model of a payment outcome; the JSON names carUser and target_title map to car and
 * targetTitle, and description, routeParameters and targetTitle default to null.
 */
package ir.dorbenor.payment.domain.entity.afterpayment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ir.dorbenor.core.domain.entity.car.Car

@JsonClass(generateAdapter = true)
data class AfterPaymentResult(
    val status: String,
    @param:Json(name = "carUser")
    val car: Car,
    val description: String? = null,
    val totalPrice: String,
    val routeType: AfterPaymentRouteType,
    val routeTarget: String,
    val routeParameters: String? = null,
    @param:Json(name = "target_title") val targetTitle: String? = null
)
