/*
 * Domain icon reference in which the mime type and the url may both be null.
 */
package ir.dorbenor.home.domain.entity.menu

data class MenuIconM(
    val mime: String?,
    val url: String?
)
