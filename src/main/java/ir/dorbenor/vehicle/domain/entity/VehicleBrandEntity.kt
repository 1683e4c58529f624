package ir.dorbenor.vehicle.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleBrandEntity(
    val title: String,
    val id: Int,
    val logo : String?
) {
    // Hash and string form list id before title, unlike the constructor order.
    override fun hashCode(): Int {
        // All three equality fields feed the hash. A null logo adds 0, and overflow wraps.
        val result = (id * 31 + title.hashCode()) * 31
        return result + (logo?.hashCode() ?: 0)
    }

    override fun toString(): String = "VehicleBrandEntity(id=$id, title=$title, logo=$logo)"
}
