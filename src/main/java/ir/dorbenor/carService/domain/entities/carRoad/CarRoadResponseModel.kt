/*
 * Pairs the required data with three footer strings that default to null when omitted.
 */
package ir.dorbenor.carService.domain.entities.carRoad

data class CarRoadResponseModel(
    val data: CarRoadDataModel,
    val footerTitle: String? = null,
    val footerDescription: String? = null,
    val footerPriceUnit: String? = null,

    )
