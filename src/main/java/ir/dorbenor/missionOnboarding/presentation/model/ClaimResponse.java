/*
 * Immutable holder for the four display strings of a claim, with field-wise equality, hash and
 * toString.
 */
package ir.dorbenor.missionOnboarding.presentation.model;


import kotlin.jvm.internal.Intrinsics;

public final class ClaimResponse {

  /**
   * Shared default instance; because equals compares field values, any response built from the
   * same four strings equals it.
   */
  public static final ClaimResponse EMPTY = new ClaimResponse("", "", "", "");

  public final String logo;
  public final String title;
  public final String description;
  public final String buttonText;

  /**
   * Every field is null-checked before assignment, so none of the four is ever null after
   * construction.
   */
  public ClaimResponse(String logo, String title, String description, String buttonText) {
    Intrinsics.checkNotNullParameter(logo, "logo");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(description, "description");
    Intrinsics.checkNotNullParameter(buttonText, "buttonText");
    this.logo = logo;
    this.title = title;
    this.description = description;
    this.buttonText = buttonText;
  }

  /**
   * Running fold with multiplier 31 in field order, ((logo·31 + title)·31 + description)·31 +
   * buttonText, kept in step with the four fields that equals checks.
   */
  public int hashCode() {
    int logoHash = this.logo.hashCode() * 31;
    int titleHash = (logoHash + this.title.hashCode()) * 31;
    int descriptionHash = (titleHash + this.description.hashCode()) * 31;
    return this.buttonText.hashCode() + descriptionHash;
  }


  /**
   * Returns true for the same instance and false for another type; otherwise it returns false at
   * the first differing field, tested from logo to buttonText.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof ClaimResponse)) {
        return false;
      } else {
        ClaimResponse claimResponse = (ClaimResponse) other;
        if (!Intrinsics.areEqual(this.logo, claimResponse.logo)) {
          return false;
        } else if (!Intrinsics.areEqual(this.title, claimResponse.title)) {
          return false;
        } else if (!Intrinsics.areEqual(this.description, claimResponse.description)) {
          return false;
        } else if (!Intrinsics.areEqual(this.buttonText, claimResponse.buttonText)) {
          return false;
        }
      }
    }
    return true;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("ClaimResponse(logo=");
    builder.append(this.logo);
    builder.append(", title=");
    builder.append(this.title);
    builder.append(", description=");
    builder.append(this.description);
    builder.append(", buttonText=");
    builder.append(this.buttonText);
    builder.append(")");
    return builder.toString();
  }
}
