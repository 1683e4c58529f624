/*
 * Paints one star filled and outlined in activeColor, then clips the drawing to the filled
 * fraction, measured from the left, or from the right in RTL.
 */
package com.gowtham.ratingbar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect

@Composable
internal fun FilledStar(fraction: Float, activeColor: Color, isRtl: Boolean) {
  Canvas(
      Modifier.fillMaxSize().drawWithContent {
        // Only the filled part of the star is shown, starting from the reading side.
        val filledWidth = size.width * fraction
        // With width 40 and fraction 0.25, RTL clips 30 to 40 and LTR clips 0 to 10, so the fill
        // ends at the same edge where EmptyStar's clip begins.
        val left = if (isRtl) size.width - filledWidth else 0f
        val right = if (isRtl) size.width else filledWidth
        clipRect(left = left, right = right) { this@drawWithContent.drawContent() }
      }) {
        val path = Path()
        addStar(path, size)
        drawPath(path, activeColor, style = Fill)
        // The 1f stroke matches the outline EmptyStar draws, so both parts of a star have edges of
        // the same weight.
        drawPath(path, activeColor, style = Stroke(width = 1f))
      }
}
