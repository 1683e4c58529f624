/*
 * Holds nullable screen metrics and orientation and format strings; toMap exposes them under keys
 * matching the property names, keeping null entries.
 */
package ir.dorravo.utils

data class ScreenInfo(
    val layoutSize: Int?,
    val width: Int?,
    val height: Int?,
    val density: Int?,
    val orientation: String?,
    val screenFormat: String?
) {
    fun toMap(): Map<String, Any?> =
        mapOf(
            "layoutSize" to layoutSize,
            "width" to width,
            "height" to height,
            "density" to density,
            "orientation" to orientation,
            "screenFormat" to screenFormat
        )
}
