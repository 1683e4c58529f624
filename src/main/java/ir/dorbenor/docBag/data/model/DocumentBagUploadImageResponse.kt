/*
 * Holds required message and key strings plus an optional id and image. equals and hashCode both
 * use all four fields, and a null field hashes as 0, so equal objects always hash alike.
 */
package ir.dorbenor.docBag.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DocumentBagUploadImageResponse(
    val id: Int?,
    val message: String,
    val key: String,
    val image: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentBagUploadImageResponse) return false
        return message == other.message && key == other.key && image == other.image && id == other.id
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "DocumentBagUploadImageResponse(message=$message, key=$key, image=$image, id=$id)"
}
