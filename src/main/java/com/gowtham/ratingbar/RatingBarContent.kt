/*
 * Lays out numStars equal-width stars in a row and gives each one the share of the clamped rating
 * that falls on it. Unless config.isIndicator is set, it also installs a horizontal drag gesture
 * that turns pointer positions into new values. The row's measured width is kept in state so the
 * gesture can scale positions against it.
 */
package com.gowtham.ratingbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription

@Composable
public fun RatingBar(
  value: Float,
  modifier: Modifier = Modifier,
  config: RatingBarConfig = RatingBarDefaults.DefaultConfig(),
  onValueChange: (Float) -> Unit = {},
  onRatingChanged: (Float) -> Unit = {}
) {
  // Values outside 0 to numStars are clamped before they are drawn and before they go into the
  // state description.
  val rating = value.coerceIn(0f, config.numStars.toFloat())
  val rowSize = remember { mutableIntStateOf(0) }
  val direction = LocalLayoutDirection.current
  val lastDraggedValue = remember { mutableStateOf(rating) }
  // These are wrapped in updated state because the gesture restarts only when config or direction
  // changes, and it must still call the latest callbacks.
  val currentOnValueChange = rememberUpdatedState(onValueChange)
  val currentOnRatingChanged = rememberUpdatedState(onRatingChanged)

  Row(
      modifier =
          modifier
              .onSizeChanged { rowSize.value = it.width }
              .let {
                if (config.isIndicator) it
                else
                    it.pointerInput(config, direction) {
                      ratingBarDragGesture(config, { currentOnRatingChanged.value(it) },
                          lastDraggedValue, direction, { currentOnValueChange.value(it) }, rowSize)
                    }
              }
              .semantics {
                stateDescription = "$rating out of ${config.numStars}"
              },
      horizontalArrangement = Arrangement.SpaceBetween) {
        // With numStars 5 and value 3.4, stars 0 to 2 get 1, star 3 gets 0.4 and star 4 gets 0.
        for (index in 0 until config.numStars) {
          // Each star shows the part of the rating that falls on it.
          RatingStar((rating - index).coerceIn(0f, 1f), config, Modifier.weight(1f).fillMaxHeight())
        }
      }
}
