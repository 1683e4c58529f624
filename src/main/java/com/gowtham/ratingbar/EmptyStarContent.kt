/*
 * Draws the outline of one star, clipped to the part a rating fraction leaves unfilled, so that it
 * sits beside the fill drawn by FilledStar.
 */
package com.gowtham.ratingbar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect

@Composable
internal fun EmptyStar(fraction: Float, config: RatingBarConfig, isRtl: Boolean) {
  Canvas(
      Modifier.fillMaxSize().drawWithContent {
        // Only the part of the star that is not filled is shown.
        val filledWidth = size.width * fraction
        // With width 40 and fraction 0.25 the filled width is 10, so the clip runs from 10 to 40
        // left to right, or from 0 to 30 in RTL.
        val left = if (isRtl) 0f else filledWidth
        val right = if (isRtl) size.width - filledWidth else size.width
        clipRect(left = left, right = right) { this@drawWithContent.drawContent() }
      }) {
        val path = Path()
        addStar(path, size)
        drawPath(path, config.style.color, style = Stroke(width = 1f))
      }
}
