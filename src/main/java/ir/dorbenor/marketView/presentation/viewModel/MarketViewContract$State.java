/*
 * Screen state for the market view: the current response plus a loading flag. Value equality means
 * a state rebuilt from the same response and flag compares equal to the one before it.
 */
package ir.dorbenor.marketView.presentation.viewModel;

import ir.dorbenor.marketView.presentation.model.MarketViewResponse;

import kotlinx.collections.immutable.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MarketViewContract$State {
  /**
   * Shared starting state, holding an empty persistent list with loading false.
   */
  public static final MarketViewContract$State EMPTY = new MarketViewContract$State(new MarketViewResponse(ExtensionsKt.persistentListOf()), false);
  public final MarketViewResponse marketViewResponse;
  public final boolean loading;

  public MarketViewContract$State(final MarketViewResponse marketViewResponse, final boolean loading) {
    Intrinsics.checkNotNullParameter(marketViewResponse, "marketViewResponse");
    this.marketViewResponse = marketViewResponse;
    this.loading = loading;
  }

  /**
   * Hashes the response's result list directly, which gives the same value as the response's own
   * hash, then mixes in 1231 or 1237 for the flag as Boolean.hashCode does; for a list hash h with
   * loading true the result is h·31 + 1231.
   */
  public int hashCode() {
    int result = this.marketViewResponse.results.hashCode();
    return result * 31 + (this.loading ? 1231 : 1237);
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof MarketViewContract$State)) {
        return false;
      } else {
        MarketViewContract$State marketViewContract$State = (MarketViewContract$State) other;
        if (!Intrinsics.areEqual(this.marketViewResponse, marketViewContract$State.marketViewResponse)) {
          return false;
        } else if (this.loading != marketViewContract$State.loading) {
          return false;
        }
      }
    }
    return true;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("State(marketViewResponse=");
    builder.append(this.marketViewResponse);
    builder.append(", loading=");
    builder.append(this.loading);
    builder.append(')');
    return builder.toString();
  }
}
