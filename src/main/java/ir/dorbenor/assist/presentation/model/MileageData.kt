/*
 * Holds a mileage card whose mileage may be null; it passes its routing fields and the constant
 * "MILEAGE" to CarAssist.
 */
package ir.dorbenor.assist.presentation.model

data class MileageData(
    override val title: String,
    override val iconUrl: String,
    override val routeType: String,
    override val routeTarget: String,
    override val routeParameters: String?,

    val data: Mileage?
) : CarAssist(title, iconUrl, "MILEAGE", routeType, routeTarget, routeParameters)
