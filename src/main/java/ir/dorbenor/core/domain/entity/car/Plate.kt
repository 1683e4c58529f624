/*
 * Holds the four optional plate text parts read from JSON and copies them, in the same order and
 * unchanged, into a PlateUiModel through asDomain.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.DataToDomainMapper
import ir.dorbenor.core.presentation.model.car.PlateUiModel

@JsonClass(generateAdapter = true)
public data class Plate(
    val char: String? = null,
    val first: String? = null,
    val last: String? = null,
    val state: String? = null,
) : DataToDomainMapper<PlateUiModel> {
    override fun asDomain(): PlateUiModel = PlateUiModel(
        this.char,
        this.first,
        this.last,
        this.state,
    )
}
