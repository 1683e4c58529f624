/*
 * Immutable card model for one onboarding mission. It carries an id, a lock flag, display texts
 * and icons, closed and opened help texts, and two buttons. Equality, hash and toString each cover
 * all sixteen fields, so two models built from the same data are interchangeable when compared or
 * used as keys.
 */
package ir.dorbenor.missionOnboarding.presentation.model;

import ir.dorbenor.core.data.model.Domain;
import ir.dorbenor.core.presentation.model.ui.ButtonUiModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MissionDoingUiModel implements Domain {
  /**
   * A primitive id needs no null check and serves as the seed of the hash.
   */
  public final int id;
  public final boolean isLocked;
  public final String cardBackgroundColor;
  public final String title;
  public final String descriptionIcon;
  public final String descriptionText;
  public final String estimatedTimeOfCompletionIcon;
  public final String estimatedTimeOfCompletionText;
  public final String helpIconClosed;
  /**
   * Closed and opened help fields come as icon and text pairs, and each member of a pair is
   * required non-null.
   */
  public final String helpTextClosed;
  public final String helpIconOpened;
  public final String helpTextOpened;
  public final String helpText;
  public final String cardIcon;
  /**
   * Unlike the twelve strings, the two buttons are not null-checked by the constructor.
   */
  public final ButtonUiModel claimButton;
  public final ButtonUiModel doButton;

  /**
   * Takes the sixteen values in field order; each of the twelve strings is checked for null,
   * throwing with the parameter name, before any field is assigned.
   */
  public MissionDoingUiModel(
      int id, boolean isLocked, String cardBackgroundColor, String title, String descriptionIcon,
      String descriptionText, String estimatedTimeOfCompletionIcon, String estimatedTimeOfCompletionText,
      String helpIconClosed, String helpTextClosed,
      String helpIconOpened, String helpTextOpened,
      String helpText, String cardIcon,
      ButtonUiModel claimButton, ButtonUiModel doButton) {
    Intrinsics.checkNotNullParameter(cardBackgroundColor, "cardBackgroundColor");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(descriptionIcon, "descriptionIcon");
    Intrinsics.checkNotNullParameter(descriptionText, "descriptionText");
    Intrinsics.checkNotNullParameter(estimatedTimeOfCompletionIcon, "estimatedTimeOfCompletionIcon");
    Intrinsics.checkNotNullParameter(estimatedTimeOfCompletionText, "estimatedTimeOfCompletionText");
    Intrinsics.checkNotNullParameter(helpIconClosed, "helpIconClosed");
    Intrinsics.checkNotNullParameter(helpTextClosed, "helpTextClosed");
    Intrinsics.checkNotNullParameter(helpIconOpened, "helpIconOpened");
    Intrinsics.checkNotNullParameter(helpTextOpened, "helpTextOpened");
    Intrinsics.checkNotNullParameter(helpText, "helpText");
    Intrinsics.checkNotNullParameter(cardIcon, "cardIcon");

    this.id = id;
    this.isLocked = isLocked;
    this.cardBackgroundColor = cardBackgroundColor;
    this.title = title;
    this.descriptionIcon = descriptionIcon;
    this.descriptionText = descriptionText;
    this.estimatedTimeOfCompletionIcon = estimatedTimeOfCompletionIcon;
    this.estimatedTimeOfCompletionText = estimatedTimeOfCompletionText;
    this.helpIconClosed = helpIconClosed;
    this.helpTextClosed = helpTextClosed;
    this.helpIconOpened = helpIconOpened;
    this.helpTextOpened = helpTextOpened;
    this.helpText = helpText;
    this.cardIcon = cardIcon;
    this.claimButton = claimButton;
    this.doButton = doButton;
  }


  /**
   * Checks identity, then type, then the two primitives before the strings and buttons, so cheap
   * mismatches return early; Objects.equals counts two nulls as equal.
   */
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof MissionDoingUiModel)) return false;

    MissionDoingUiModel that = (MissionDoingUiModel) other;
    if (this.id != that.id) return false;
    if (this.isLocked != that.isLocked) return false;
    if (!Objects.equals(this.cardBackgroundColor, that.cardBackgroundColor)) return false;
    if (!Objects.equals(this.title, that.title)) return false;
    if (!Objects.equals(this.descriptionIcon, that.descriptionIcon)) return false;
    if (!Objects.equals(this.descriptionText, that.descriptionText)) return false;
    if (!Objects.equals(this.estimatedTimeOfCompletionIcon, that.estimatedTimeOfCompletionIcon)) return false;
    if (!Objects.equals(this.estimatedTimeOfCompletionText, that.estimatedTimeOfCompletionText)) return false;
    if (!Objects.equals(this.helpIconClosed, that.helpIconClosed)) return false;
    if (!Objects.equals(this.helpTextClosed, that.helpTextClosed)) return false;
    if (!Objects.equals(this.helpIconOpened, that.helpIconOpened)) return false;
    if (!Objects.equals(this.helpTextOpened, that.helpTextOpened)) return false;
    if (!Objects.equals(this.helpText, that.helpText)) return false;
    if (!Objects.equals(this.cardIcon, that.cardIcon)) return false;
    if (!Objects.equals(this.claimButton, that.claimButton)) return false;
    return Objects.equals(this.doButton, that.doButton);
  }


  /**
   * Standard fold with multiplier 31, seeded with the id; the lock flag adds 1231 when true and
   * 1237 when false, as Boolean.hashCode does. For example, id 2 with locked true gives 2·31 +
   * 1231 = 1293 before the card color is folded in, and overflow wraps as in any Java int
   * arithmetic.
   */
  public int hashCode() {
    int result = this.id;
    result = 31 * result + (this.isLocked ? 1231 : 1237);
    result = 31 * result + this.cardBackgroundColor.hashCode();
    result = 31 * result + this.title.hashCode();
    result = 31 * result + this.descriptionIcon.hashCode();
    result = 31 * result + this.descriptionText.hashCode();
    result = 31 * result + this.estimatedTimeOfCompletionIcon.hashCode();
    result = 31 * result + this.estimatedTimeOfCompletionText.hashCode();
    result = 31 * result + this.helpIconClosed.hashCode();
    result = 31 * result + this.helpTextClosed.hashCode();
    result = 31 * result + this.helpIconOpened.hashCode();
    result = 31 * result + this.helpTextOpened.hashCode();
    result = 31 * result + this.helpText.hashCode();
    result = 31 * result + this.cardIcon.hashCode();
    // Button hashes come from ButtonUiModel's own hashCode, so that method has to agree with its
    // equals for this model to hash consistently.
    result = 31 * result + this.claimButton.hashCode();
    // doButton is folded in last, so swapping the two buttons changes the hash as well as breaking
    // equality.
    result = 31 * result + this.doButton.hashCode();
    return result;
  }


  /**
   * Builds the text by concatenation in field order, with the buttons printed through their own
   * toString.
   */
  public String toString() {
    return "MissionDoingUiModel(" +
        "id=" + this.id +
        ", isLocked=" + this.isLocked +
        ", cardBackgroundColor=" + this.cardBackgroundColor +
        ", title=" + this.title +
        ", descriptionIcon=" + this.descriptionIcon +
        ", descriptionText=" + this.descriptionText +
        ", estimatedTimeOfCompletionIcon=" + this.estimatedTimeOfCompletionIcon +
        ", estimatedTimeOfCompletionText=" + this.estimatedTimeOfCompletionText +
        ", helpIconClosed=" + this.helpIconClosed +
        ", helpTextClosed=" + this.helpTextClosed +
        ", helpIconOpened=" + this.helpIconOpened +
        ", helpTextOpened=" + this.helpTextOpened +
        ", helpText=" + this.helpText +
        ", cardIcon=" + this.cardIcon +
        ", claimButton=" + this.claimButton +
        ", doButton=" + this.doButton +
        ")";
  }
}
