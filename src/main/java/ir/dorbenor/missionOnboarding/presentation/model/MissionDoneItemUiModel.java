/*
 * Immutable card model made of an id and five display strings, a smaller sibling of
 * MissionDoingUiModel without the lock flag, help texts or buttons. Equality, hash and toString
 * cover all six fields.
 */
package ir.dorbenor.missionOnboarding.presentation.model;

import ir.dorbenor.core.data.model.Domain;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MissionDoneItemUiModel implements Domain {
  public final int id;
  public final String cardBackgroundColor;
  public final String title;
  public final String descriptionIcon;
  public final String descriptionText;
  public final String cardIcon;

  /**
   * All five strings must be non-null, or the constructor throws before assigning anything; the id
   * is not checked, so zero or negative ids are accepted.
   */
  public MissionDoneItemUiModel(
      int id, String cardBackgroundColor, String title, String descriptionIcon,
      String descriptionText, String cardIcon) {
    Intrinsics.checkNotNullParameter(cardBackgroundColor, "cardBackgroundColor");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(descriptionIcon, "descriptionIcon");
    Intrinsics.checkNotNullParameter(descriptionText, "descriptionText");
    Intrinsics.checkNotNullParameter(cardIcon, "cardIcon");
    this.id = id;
    this.cardBackgroundColor = cardBackgroundColor;
    this.title = title;
    this.descriptionIcon = descriptionIcon;
    this.descriptionText = descriptionText;
    this.cardIcon = cardIcon;
  }

  /**
   * Checks identity, then type, then the id before the strings, so models with different ids
   * return early without any string comparison.
   */
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof MissionDoneItemUiModel)) return false;

    MissionDoneItemUiModel that = (MissionDoneItemUiModel) other;
    if (this.id != that.id) return false;
    if (!Objects.equals(this.cardBackgroundColor, that.cardBackgroundColor)) return false;
    if (!Objects.equals(this.title, that.title)) return false;
    if (!Objects.equals(this.descriptionIcon, that.descriptionIcon)) return false;
    if (!Objects.equals(this.descriptionText, that.descriptionText)) return false;
    return Objects.equals(this.cardIcon, that.cardIcon);
  }

  /**
   * Seeded with the id, then folded with multiplier 31 over the strings in field order; for
   * example, id 1 gives 31 + the card color hash after the first step.
   */
  public int hashCode() {
    int result = this.id;
    result = 31 * result + this.cardBackgroundColor.hashCode();
    result = 31 * result + this.title.hashCode();
    result = 31 * result + this.descriptionIcon.hashCode();
    result = 31 * result + this.descriptionText.hashCode();
    result = 31 * result + this.cardIcon.hashCode();
    return result;
  }

  /**
   * Renders every field in declaration order as name=value pairs.
   */
  public String toString() {
    return "MissionDoneItemUiModel(" +
        "id=" + this.id +
        ", cardBackgroundColor=" + this.cardBackgroundColor +
        ", title=" + this.title +
        ", descriptionIcon=" + this.descriptionIcon +
        ", descriptionText=" + this.descriptionText +
        ", cardIcon=" + this.cardIcon +
        ")";
  }
}
