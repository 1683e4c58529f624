/*
 * Holds only the formatted max, min and normal price strings.
 */
package ir.dorbenor.home.domain.entity.carPrice.priceInquiry

import ir.dorbenor.core.data.model.Domain

data class PriceUiModel(
    val maxFormatted: String,
    val minFormatted: String,
    val normalFormatted: String
):Domain
