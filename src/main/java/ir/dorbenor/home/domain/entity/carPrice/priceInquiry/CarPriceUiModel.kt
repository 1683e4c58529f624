/*
 * Holds name, type, image, thumbnail, brand and an optional description and model as one Domain
 * value.
 */
package ir.dorbenor.home.domain.entity.carPrice.priceInquiry

import ir.dorbenor.core.data.model.Domain

data class CarPriceUiModel(
    val appDescription: String?,
    val brand: BrandModel,
    val image: String,
    val name: String,
    val thumbnail: String,
    val type: String,
    val model: String?
):Domain
