/*
 * Car price assist entry that fixes the base type to CAR_PRICE. It redeclares the base fields so
 * that the data-class equals, hashCode and copy include them.
 */
package ir.dorbenor.assist.presentation.model

import androidx.compose.runtime.Stable

@Stable
data class CarPriceData(
    override val title: String,
    override val iconUrl: String,
    override val routeType: String,
    override val routeTarget: String,
    override val routeParameters: String?,
    val data: CarPrice?,
) : CarAssist(title, iconUrl, CarAssistType.CAR_PRICE, routeType, routeTarget, routeParameters)
