/*
 * Builds a ten-vertex star path by alternating outer points, on a circle whose radius is half the
 * smaller side, with inner points at 0.4 of that radius.
 */
package com.gowtham.ratingbar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

// Adds a five-pointed star inscribed in the given size to the path, shifted by offset.
internal fun addStar(path: Path, size: Size, offset: Offset = Offset.Zero) {
  val middleX = size.width / 2f
  val middleY = size.height / 2f
  val radius = min(middleX, middleY)
  val innerRadius = radius * 0.4f
  for (i in 0 until 5) {
    // Starting at -90 degrees puts the first point at the top, since y grows downward; outer
    // points sit 72 degrees apart, and each inner point lies 36 degrees past its outer point.
    val angle = Math.toRadians(-90.0 + i * 72.0)
    val outerX = radius * cos(angle).toFloat()
    val outerY = radius * sin(angle).toFloat()
    val innerX = innerRadius * cos(angle + Math.PI / 5).toFloat()
    val innerY = innerRadius * sin(angle + Math.PI / 5).toFloat()

    if (i == 0) {
      path.moveTo(offset.x + middleX + outerX, offset.y + middleY + outerY)
    } else {
      path.lineTo(offset.x + middleX + outerX, offset.y + middleY + outerY)
    }
    path.lineTo(offset.x + middleX + innerX, offset.y + middleY + innerY)
  }
  path.close()
}
