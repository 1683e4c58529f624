package ir.dorbenor.vehicle.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleTypeEntity(
    val title: String,
    val id: Int,
    val slug: String?
) {
    // Hash and string form list id before title, unlike the constructor order.
    override fun hashCode(): Int {
        // Equal types share a hash because all three equality fields feed it. A null slug adds 0.
        val result = (id * 31 + title.hashCode()) * 31
        return result + (slug?.hashCode() ?: 0)
    }

    override fun toString(): String = "VehicleTypeEntity(id=$id, title=$title, slug=$slug)"
}
