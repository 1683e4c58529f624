/*
 * Link item with a nullable active flag, url and label; equality stays the data class default.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonClass

/**
 * Data Model class for link items.
 */
@JsonClass(generateAdapter = true)
data class LinkModel(
    val active: Boolean?,
    val url: String?,
    val label: String?,
) {
    /**
     * Combines url, label and active with multiplier 31; all null gives 0.
     */
    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = result * 31 + (label?.hashCode() ?: 0)
        return result * 31 + (active?.hashCode() ?: 0)
    }

    override fun toString(): String = "LinkModel(url=$url, label=$label, active=$active)"
}
