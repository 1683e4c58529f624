/*
 * Holds an optional license, a nested plate and plate text read from the JSON key plate_string;
 * asDomain builds a PlateInfoUiModel, converting a present plate and keeping a null one null.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.DataToDomainMapper
import ir.dorbenor.core.presentation.model.car.PlateInfoUiModel

@JsonClass(generateAdapter = true)
public data class PlateInfo(
    val license: String? = null,
    val plate: Plate? = null,
    @Json(name = "plate_string")
    val plateString: String? = null,
) : DataToDomainMapper<PlateInfoUiModel> {
    override fun asDomain(): PlateInfoUiModel = PlateInfoUiModel(
        this.license,
        this.plate?.asDomain(),
        this.plateString,
    )
}
