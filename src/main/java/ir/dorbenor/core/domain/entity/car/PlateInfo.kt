package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.Domain
import ir.dorbenor.core.presentation.model.car.PlateInfoUiModel

/**
 * All fields default to null; "plate_string" is the JSON key for plateString.
 */
@JsonClass(generateAdapter = true)
public data class PlateInfo(
    val license: String? = null,
    val plate: Plate? = null,
    @Json(name = "plate_string")
    val plateString: String? = null,
) : Domain<PlateInfoUiModel> {
    /**
     * The nested plate is converted only when it is non-null.
     */
    override fun asDomain(): PlateInfoUiModel = PlateInfoUiModel(
        license = this.license,
        plate = this.plate?.asDomain(),
        plateString = this.plateString,
    )
}
