/*
 * Immutable styling and text for a price change, in which only the icon may be null. Equality,
 * hash and toString all cover the four fields.
 */
package ir.dorbenor.marketView.presentation.model;


import kotlin.jvm.internal.Intrinsics;

public final class PercentageDetails {
  public final String backgroundColor;
  public final String icon;
  public final String priceChangePercentage;
  public final String textColor;

  /**
   * Icon is the only parameter left unchecked, so a missing icon in the DTO passes through while
   * the other three must be present.
   */
  public PercentageDetails(final String backgroundColor, final String icon, final String priceChangePercentage, final String textColor) {
    Intrinsics.checkNotNullParameter(backgroundColor, "backgroundColor");
    Intrinsics.checkNotNullParameter(priceChangePercentage, "priceChangePercentage");
    Intrinsics.checkNotNullParameter(textColor, "textColor");
    this.backgroundColor = backgroundColor;
    this.icon = icon;
    this.priceChangePercentage = priceChangePercentage;
    this.textColor = textColor;
  }

  public int hashCode() {
    int backgroundHash = this.backgroundColor.hashCode();
    String icon = this.icon;
    // icon is optional, so it contributes 0 when missing
    int iconHash = 0;
    if (icon != null) {
      iconHash = icon.hashCode();
    }

    // Combines the fields in declaration order with multiplier 31, as ((background·31 + icon)·31 +
    // percentage)·31 + text color, matching the fields equals compares.
    return this.textColor.hashCode() + ((backgroundHash * 31 + iconHash) * 31 + this.priceChangePercentage.hashCode()) * 31;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("PercentageDetails(backgroundColor=");
    builder.append(this.backgroundColor);
    builder.append(", icon=");
    builder.append(this.icon);
    builder.append(", priceChangePercentage=");
    builder.append(this.priceChangePercentage);
    builder.append(", textColor=");
    builder.append(this.textColor);
    builder.append(")");
    return builder.toString();
  }

  /**
   * Icon is compared with Intrinsics.areEqual, which treats two nulls as equal, so two details
   * that both lack an icon can still match.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof PercentageDetails)) {
        return false;
      } else {
        PercentageDetails details = (PercentageDetails)other;
        if (!Intrinsics.areEqual(this.backgroundColor, details.backgroundColor)) {
          return false;
        } else if (!Intrinsics.areEqual(this.icon, details.icon)) {
          return false;
        } else if (!Intrinsics.areEqual(this.priceChangePercentage, details.priceChangePercentage)) {
          return false;
        } else if (!Intrinsics.areEqual(this.textColor, details.textColor)) {
          return false;
        } else {
          return true;
        }
      }
    } else {
      return true;
    }
  }
}
