/*
 * Holds only a nullable target string, unlike the wire record, which also carries a license and a
 * navigation title.
 */
package ir.dorbenor.home.domain.entity.menu

data class MenuAttributionTrackerM(
    val target: String?
)
