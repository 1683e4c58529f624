/*
 * Turns a horizontal drag across the row into star values. Each move reports a value through
 * onValueChange and stores it, and the end of the drag reports the stored value through
 * onRatingChanged.
 */
package com.gowtham.ratingbar

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.LayoutDirection

internal suspend fun PointerInputScope.ratingBarDragGesture(
  config: RatingBarConfig,
  onRatingChanged: (Float) -> Unit,
  lastDraggedValue: MutableState<Float>,
  direction: LayoutDirection,
  onValueChange: (Float) -> Unit,
  rowSize: MutableState<Int>
) {
  detectHorizontalDragGestures(
      onDragStart = {},
      onDragEnd = {
        if (config.isIndicator) return@detectHorizontalDragGestures
        onRatingChanged(lastDraggedValue.value)
      },
      onDragCancel = {},
      onHorizontalDrag = { change, _ ->
        if (config.isIndicator) return@detectHorizontalDragGestures
        change.consume()
        val width = rowSize.value
        if (width <= 0) return@detectHorizontalDragGestures
        // Map the pointer position across the row onto the star count.
        var stars =
            (change.position.x / width * config.numStars).coerceIn(0f, config.numStars.toFloat())
        if (direction == LayoutDirection.Rtl) stars = config.numStars - stars
        onValueChange(stars)
        lastDraggedValue.value = stars
      })
}
