/*
 * Fields shared by every assistant card; each subclass fixes type to a CarAssistType constant.
 */
package ir.dorbenor.assist.data.model

sealed class CarAssistDto(
    open val title: String,
    open val iconUrl: String,
    open val type: String,
    open val routeType: String,
    open val routeTarget: String,
    open val routeParameters: String?,
)
