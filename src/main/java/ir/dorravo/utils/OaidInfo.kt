/*
 * Holds an optional OAID string and its limited-tracking flag, with a check for whether a usable
 * OAID is present.
 */
package ir.dorravo.utils

data class OaidInfo(
    val oaid: String? = null,
    val isLimitedOaidTracking: Boolean? = null
) {
    /**
     * Returns true for null, empty or whitespace-only values.
     */
    fun notAvailable(): Boolean =
        oaid == null || oaid.isBlank()

    override fun toString(): String {
        return StringBuilder("OaidInfo(")
            .append("oaid=").append(oaid)
            .append(", isLimitedOaidTracking=").append(isLimitedOaidTracking)
            .append(')')
            .toString()
    }
}
