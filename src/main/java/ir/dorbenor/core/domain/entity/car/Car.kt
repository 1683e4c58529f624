/*
 * Holds one car record parsed from JSON by Moshi and turns it into the CarUiModel used by the
 * presentation layer. Snake_case JSON keys are bound to camelCase properties through @Json, while
 * unannotated properties such as plateInfo and kilometer are read under their own names. asDomain
 * copies each field across, converting the nested plate info and debt list through their own
 * asDomain calls.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.DataToDomainMapper
import ir.dorbenor.core.presentation.model.car.CarUiModel
import kotlinx.collections.immutable.toImmutableList

/**
 * Moshi generates the adapter for this class at compile time. license is the only property with no
 * default and no null type, so JSON lacking it fails to parse, while absent keys for other
 * properties fall back to the defaults shown.
 */
@JsonClass(generateAdapter = true)
public data class Car(
    public val id: Int = 0,
    public val title: String? = null,
    public val license: String,
    public val vin: String? = null,
    public val status: String? = null,
    @Json(name = "automatic_freeway_payment")
    public val automaticFreewayPayment: Boolean = false,
    @Json(name = "automatic_tehran_payment")
    public val automaticTehranPayment: Boolean = false,
    @Json(name = "automatic_police_penalty_inquiry_payment")
    public val automaticPolicePenaltyInquiryPayment: Boolean = false,
    public val barcode: String? = null,
    @Json(name = "barcode_status")
    public val barcodeStatus: String? = null,
    public val plateInfo: PlateInfo? = null,
    @Json(name = "created_at")
    public val createdAt: String? = null,
    public val debts: List<CarDebt>? = null,
    @Json(name = "national_code")
    public val nationalCode: String? = null,
    @Json(name = "owner_mobile")
    public val ownerMobile: String? = null,
    @Json(name = "car_image")
    public val carImage: String? = null,
    @Json(name = "build_year")
    public val buildYear: String? = null,
    @Json(name = "car_type_id")
    public val carTypeId: String? = null,
    @Json(name = "body_status")
    public val bodyStatus: String? = null,
    @Json(name = "replaced_parts")
    public val replacedParts: String? = null,
    public val kilometer: Int? = null,
    public val color: String? = null,
    @Json(name = "remind_every")
    public val remindEvery: String? = null,
    public val model: String? = null
) : DataToDomainMapper<CarUiModel> {
    // A null plateInfo or debts stays null rather than becoming empty. For example, two debts
    // become an immutable list of two mapped items, in the same order.
    override fun asDomain(): CarUiModel = CarUiModel(
        id = id,
        title = title,
        license = license,
        vin = vin,
        status = status,
        automaticFreewayPayment = automaticFreewayPayment,
        automaticTehranPayment = automaticTehranPayment,
        automaticPolicePenaltyInquiryPayment = automaticPolicePenaltyInquiryPayment,
        barcode = barcode,
        barcodeStatus = barcodeStatus,
        plateInfo = plateInfo?.asDomain(),
        createdAt = createdAt,
        debts = debts?.map(CarDebt::asDomain)?.toImmutableList(),
        nationalCode = nationalCode,
        ownerMobile = ownerMobile,
        carImage = carImage,
        buildYear = buildYear,
        carTypeId = carTypeId,
        bodyStatus = bodyStatus,
        replacedParts = replacedParts,
        kilometer = kilometer,
        color = color,
        remindEvery = remindEvery,
        model = model
    )
}
