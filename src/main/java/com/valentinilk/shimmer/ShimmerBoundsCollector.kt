package com.valentinilk.shimmer

import androidx.paging.ChannelFlowCollector

/**
 * Launched keyed on area and shimmer, so it restarts whenever either changes.
 */
class ShimmerBoundsCollector(
  private val shimmer: Shimmer,
  private val area: ShimmerArea
) {
  // Forwards every bounds update of the shimmer to the area; never returns.
  suspend operator fun invoke() {
    shimmer.boundsFlow.collect(ChannelFlowCollector(8, area))
  }
}
