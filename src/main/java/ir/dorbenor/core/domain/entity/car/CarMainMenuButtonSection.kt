/*
 * Groups a list of button items, with an optional title, into a section tagged "menu".
 */
package ir.dorbenor.core.domain.entity.car

data class CarMainMenuButtonSection(
  override val title: String? = null,
  val items: List<CarMainMenuButtonItem>,
) : CarMainMenuSection("menu", title)
