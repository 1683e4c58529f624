package ir.dorbenor.marketView.presentation.model;

import androidx.compose.ui.Modifier$_CC;

import runtime.RtlTextKt;

/**
 * Display data for a price change. Icon is the only field not passed to checkNotNullParameter.
 */
public final class PercentageDetails {
  public final String backgroundColor;
  public final String icon;
  public final String priceChangePercentage;
  public final String textColor;

  public PercentageDetails(final String backgroundColor, final String icon, final String priceChangePercentage, final String textColor) {
    RtlTextKt.checkNotNullParameter(backgroundColor, "backgroundColor");
    RtlTextKt.checkNotNullParameter(priceChangePercentage, "priceChangePercentage");
    RtlTextKt.checkNotNullParameter(textColor, "textColor");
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

    // The fields combine in the order backgroundColor, icon, priceChangePercentage, textColor,
    // which are the same fields equals checks. Keep the two methods in step.
    return this.textColor.hashCode() + Modifier$_CC.m(this.priceChangePercentage, (backgroundHash * 31 + iconHash) * 31, 31);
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
   * The same reference short-circuits to true. Otherwise all four fields must match, including
   * icon when it is null.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof PercentageDetails)) {
        return false;
      } else {
        PercentageDetails details = (PercentageDetails)other;
        if (!RtlTextKt.areEqual(this.backgroundColor, details.backgroundColor)) {
          return false;
        } else if (!RtlTextKt.areEqual(this.icon, details.icon)) {
          return false;
        } else if (!RtlTextKt.areEqual(this.priceChangePercentage, details.priceChangePercentage)) {
          return false;
        } else if (!RtlTextKt.areEqual(this.textColor, details.textColor)) {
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
