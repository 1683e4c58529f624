/*
 * Holds every car field the presentation layer shows, as an immutable value with a shared blank
 * instance and a conversion back to the domain Car. Most fields are copied unchanged. Only
 * plateInfo and debts are rebuilt into domain types, field by field. The nested plate and debt UI
 * models only need to expose the properties read in asDto.
 */
package ir.dorbenor.core.presentation.model.car

import ir.dorbenor.core.data.model.Domain
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.core.domain.entity.car.Plate
import ir.dorbenor.core.domain.entity.car.PlateInfo
import kotlinx.collections.immutable.ImmutableList

/**
 * UI-side copy of Car. It converts back with asDto.
 */
data class CarUiModel(val id: Int,
                      val title: String?,
                      val license: String,
                      val vin: String?,
                      val status: String?,
                      val automaticFreewayPayment: Boolean,
                      val automaticTehranPayment: Boolean,
                      val automaticPolicePenaltyInquiryPayment: Boolean,
                      val barcode: String?,
                      val barcodeStatus: String?,
                      val plateInfo: PlateInfoUiModel?,
                      val createdAt: String?,
                      val debts: ImmutableList<CarDebtUiModel>?,
                      val nationalCode: String?,
                      val ownerMobile: String?,
                      val carImage: String?,
                      val buildYear: String?,
                      val carTypeId: String?,
                      val bodyStatus: String?,
                      val replacedParts: String?,
                      val kilometer: Int?,
                      val color: String?,
                      val remindEvery: String?,
                      val model: String?) : Domain {

    companion object {
        /**
         * Shared blank value where only the non-nullable fields get values: id 0, an empty license
         * and all three automatic-payment flags false. Every other field is null, so asDto on it
         * yields a Car whose plateInfo and debts are null, not empty.
         */
        val EMPTY = CarUiModel(
                id = 0,
                title = null,
                license = "",
                vin = null,
                status = null,
                automaticFreewayPayment = false,
                automaticTehranPayment = false,
                automaticPolicePenaltyInquiryPayment = false,
                barcode = null,
                barcodeStatus = null,
                plateInfo = null,
                createdAt = null,
                debts = null,
                nationalCode = null,
                ownerMobile = null,
                carImage = null,
                buildYear = null,
                carTypeId = null,
                bodyStatus = null,
                replacedParts = null,
                kilometer = null,
                color = null,
                remindEvery = null,
                model = null
        )
    }

    /**
     * Arguments are positional, so their order must match Car's constructor exactly; swapping two
     * same-typed neighbours such as title and license would still compile. Null plateInfo or null
     * debts stay null, while an empty debts list maps to an empty list. For example, two debt
     * entries become two CarDebt values built from type, title and logo, in the same order.
     */
    fun asDto() = Car(
            id,
            title,
            license,
            vin,
            status,
            automaticFreewayPayment,
            automaticTehranPayment,
            automaticPolicePenaltyInquiryPayment,
            barcode,
            barcodeStatus,
            plateInfo?.let { pi -> PlateInfo(pi.license, pi.plate?.let { plate -> Plate(plate.char_, plate.first, plate.last, plate.state) }, pi.plateString) },
            createdAt,
            debts?.map { debt -> CarDebt(debt.type, debt.title, debt.logo) },
            nationalCode,
            ownerMobile,
            carImage,
            buildYear,
            carTypeId,
            bodyStatus,
            replacedParts,
            kilometer,
            color,
            remindEvery,
            model
    )
}
