/*
 * Wraps the immutable list of market items so that responses compare, hash and print by that list
 * alone.
 */
package ir.dorbenor.marketView.presentation.model;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.internal.Intrinsics;

public final class MarketViewResponse {
  public final ImmutableList results;

  /**
   * A null list is rejected, but an empty one is allowed, and the empty market view state is built
   * from one.
   */
  public MarketViewResponse(final ImmutableList results) {
    Intrinsics.checkNotNullParameter(results, "results");
    this.results = results;
  }

  public boolean equals(Object other) {
    if (this != other) {
      return other instanceof MarketViewResponse && Intrinsics.areEqual(this.results, ((MarketViewResponse)other).results);
    } else {
      return true;
    }
  }

  public int hashCode() {
    return this.results.hashCode();
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("MarketViewResponse(results=");
    builder.append(this.results);
    builder.append(')');
    return builder.toString();
  }
}
