package ir.dorbenor.carProfile.data.dataSource.remote.model

import com.squareup.moshi.JsonClass

/**
 * Moshi pairs this class with ButtonDtoJsonAdapter by name, so renaming one breaks the pairing.
 */
@JsonClass(generateAdapter=true)
data class ButtonDto(
    val backgroundColor: String?,
    val borderColor: String?,
    val iconUrl: String?,
    val routeParameters: String,
    val routeTarget: String,
    val routeType: String,
    val textColor: String,
    val title: String,
    val type: String
)
