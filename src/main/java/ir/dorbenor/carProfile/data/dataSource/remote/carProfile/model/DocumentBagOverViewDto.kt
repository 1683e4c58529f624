/*
 * Holds four required values, one of them a nested ButtonDto; hashCode and toString are written by
 * hand, while equality stays the data-class default over the same four properties, so equal
 * objects still hash alike.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass
import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto

@JsonClass(generateAdapter = true)
data class DocumentBagOverViewDto(
    @JvmField val documentsButton: ButtonDto,
    @JvmField val documentBagColor: String,
    @JvmField val documentBagTitle: String,
    @JvmField val documentsBagIcon: String,
) {
    // Hash and text output take the fields in serialized-name order, not constructor order.
    override fun hashCode(): Int {
        // Multiplies by 31 before each addition and wraps silently on Int overflow; if every hash
        // were 1, the result would be ((1·31+1)·31+1)·31+1 = 30784.
        var result = documentBagColor.hashCode()
        result = result * 31 + documentBagTitle.hashCode()
        result = result * 31 + documentsBagIcon.hashCode()
        result = result * 31 + documentsButton.hashCode()
        return result
    }

    override fun toString(): String =
        "DocumentBagOverViewDto(documentBagColor=" + documentBagColor + ", documentBagTitle=" + documentBagTitle +
            ", documentsBagIcon=" + documentsBagIcon + ", documentsButton=" + documentsButton + ")"
}
