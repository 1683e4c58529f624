/*
 * Holds one car record as a value object: every field except license has a default, so it can be
 * built from partial data, and the generated equals and copy act on all fields together.
 */
package ir.dorbenor.home.domain.entity.carBox

import kotlinx.collections.immutable.ImmutableList

/**
 * kilometer is nullable yet defaults to 0, so an omitted reading reads as 0 rather than null.
 */
data class CarData(
    val automaticFreewayPayment: Boolean = false,
    val automaticPolicePenaltyInquiryPayment: Boolean = false,
    val automaticTehranPayment: Boolean = false,
    val barcode: String? = null,
    val barcodeStatus: String? = null,
    val bodyStatus: String? = null,
    val buildYear: String? = null,
    val car: CarBoxPlateData? = null,
    val carImage: String? = null,
    val carTypeId: String? = null,
    val color: String? = null,
    val createdAt: String? = null,
    val debts: ImmutableList<CarBoxDebt>? = null,
    val id: Int = 0,
    val kilometer: Int? = 0,
    val license: String,
    val nationalCode: String? = null,
    val ownerMobile: String? = null,
    val replacedParts: String? = null,
    val status: String? = null,
    val title: String? = null,
    val vehicleBrand: String? = null,
    val vehicleBrandId: Int? = null,
    val vehicleModel: String? = null,
    val vehicleModelId: Int? = null,
    val vin: String? = null,
) {
    companion object {
        /**
         * Set to -1, which differs from the default id of 0.
         */
        const val AddNewItemId = -1
    }
}
