/*
 * Immutable value holder for one market row, with field-wise equality, a matching hash and a
 * readable dump of all five fields. The percentage details are compared, hashed and printed
 * through their own methods.
 */
package ir.dorbenor.marketView.presentation.model;


import kotlin.jvm.internal.Intrinsics;

public final class MarketViewItemModel {
  public final String image;
  public final String model;
  public final PercentageDetails percentageDetails;
  public final String priceCurrency;
  public final String priceFormatted;

  /**
   * Throws on a null image, model, priceCurrency or priceFormatted before any field is assigned.
   */
  public MarketViewItemModel(final String image, final String model, final PercentageDetails percentageDetails, final String priceCurrency, final String priceFormatted) {
    Intrinsics.checkNotNullParameter(image, "image");
    Intrinsics.checkNotNullParameter(model, "model");
    Intrinsics.checkNotNullParameter(priceCurrency, "priceCurrency");
    Intrinsics.checkNotNullParameter(priceFormatted, "priceFormatted");
    this.image = image;
    this.model = model;
    this.percentageDetails = percentageDetails;
    this.priceCurrency = priceCurrency;
    this.priceFormatted = priceFormatted;
  }

  /**
   * Folds the fields in declaration order with multiplier 31, as ((image·31 + model)·31 +
   * details)·31 + currency, then ·31 + formatted price, so the hash covers the same five fields
   * equals compares.
   */
  public int hashCode() {
    int hashCode = this.image.hashCode();
    return this.priceFormatted.hashCode() + ((this.percentageDetails.hashCode() + (hashCode * 31 + this.model.hashCode()) * 31) * 31 + this.priceCurrency.hashCode()) * 31;
  }

  /**
   * Produces MarketViewItemModel(image=..., model=..., ...), with the details rendered by their
   * own toString.
   */
  public String toString() {
    StringBuilder builder = new StringBuilder("MarketViewItemModel(image=");
    builder.append(this.image);
    builder.append(", model=");
    builder.append(this.model);
    builder.append(", percentageDetails=");
    builder.append(this.percentageDetails);
    builder.append(", priceCurrency=");
    builder.append(this.priceCurrency);
    builder.append(", priceFormatted=");
    builder.append(this.priceFormatted);
    builder.append(")");
    return builder.toString();
  }

  /**
   * Identity returns true at once; otherwise another type, or the first mismatching field checked
   * in declaration order, returns false.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof MarketViewItemModel)) {
        return false;
      }
      final MarketViewItemModel marketViewItemModel = (MarketViewItemModel) other;
      if (!Intrinsics.areEqual(this.image, marketViewItemModel.image)) {
        return false;
      } else if (!Intrinsics.areEqual(this.model, marketViewItemModel.model)) {
        return false;
      } else if (!Intrinsics.areEqual(this.percentageDetails, marketViewItemModel.percentageDetails)) {
        return false;
      } else if (!Intrinsics.areEqual(this.priceCurrency, marketViewItemModel.priceCurrency)) {
        return false;
      } else if (!Intrinsics.areEqual(this.priceFormatted, marketViewItemModel.priceFormatted)) {
        return false;
      }
    }
    return true;
  }
}
