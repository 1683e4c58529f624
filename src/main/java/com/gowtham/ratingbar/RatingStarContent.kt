/*
 * Stacks the filled and empty parts of one star with the same fraction and layout direction, so
 * their clips meet at one edge and together cover the whole star.
 */
package com.gowtham.ratingbar

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
internal fun RatingStar(fraction: Float, config: RatingBarConfig, modifier: Modifier = Modifier) {
  val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
  Box(modifier) {
    FilledStar(fraction, config.style.color, isRtl)
    EmptyStar(fraction, config, isRtl)
  }
}
