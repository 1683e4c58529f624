/*
 * Holds one mission card that is not yet done as an immutable value: its id and lock state,
 * colours, title, description, estimated time, help texts for the closed and opened states, card
 * icon, and its claim and do buttons. The constructor rejects null for all twelve strings. Equals,
 * hashCode and toString each cover all sixteen fields, so cards compare and hash as whole values.
 */
package ir.dorbenor.missionOnboarding.presentation.model;

import kotlin.jvm.internal.Intrinsics;

public final class MissionDoingModel {
    public final int id;
    /**
     * Takes part in equality and hashing, so a locked card and an otherwise identical unlocked one
     * are different values.
     */
    public final boolean isLocked;
    public final String cardBackgroundColor;
    public final String title;
    public final String descriptionIcon;
    public final String descriptionText;
    public final String estimatedTimeOfCompletionIcon;
    public final String estimatedTimeOfCompletionText;
    /**
     * The closed and opened icon and text pairs are stored side by side with a separate helpText.
     * This class keeps all five and does not choose between them.
     */
    public final String helpIconClosed;
    public final String helpTextClosed;
    public final String helpIconOpened;
    public final String helpTextOpened;
    public final String helpText;
    public final String cardIcon;
    /**
     * The constructor does not null-check the two buttons. Equals compares them through
     * Intrinsics.areEqual, which defers to MissionButtonModel.equals.
     */
    public final MissionButtonModel claimButton;
    public final MissionButtonModel doButton;

    /**
     * The twelve strings are checked in parameter order before any field is assigned, so a null
     * one throws and no half-built card is returned. id and isLocked are primitives and need no
     * check.
     */
    public MissionDoingModel(int id, boolean isLocked, String cardBackgroundColor, String title, String descriptionIcon, String descriptionText, String estimatedTimeOfCompletionIcon, String estimatedTimeOfCompletionText, String helpIconClosed, String helpTextClosed, String helpIconOpened, String helpTextOpened, String helpText, String cardIcon, MissionButtonModel claimButton, MissionButtonModel doButton) {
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

    public int hashCode() {
        // Hashes in declaration order as h = h * 31 + next. It starts from the id itself, since
        // Integer.hashCode returns the int unchanged, and counts isLocked as 1 or 0. For id 5 and
        // isLocked true, the first two steps give 5 * 31 + 1 = 156. The two buttons add their own
        // MissionButtonModel hashes last.
        return (((((((((((((((((((((((((((((Integer.hashCode(this.id) * 31) + (this.isLocked ? 1 : 0)) * 31) + this.cardBackgroundColor.hashCode()) * 31) + this.title.hashCode()) * 31) + this.descriptionIcon.hashCode()) * 31) + this.descriptionText.hashCode()) * 31) + this.estimatedTimeOfCompletionIcon.hashCode()) * 31) + this.estimatedTimeOfCompletionText.hashCode()) * 31) + this.helpIconClosed.hashCode()) * 31) + this.helpTextClosed.hashCode()) * 31) + this.helpIconOpened.hashCode()) * 31) + this.helpTextOpened.hashCode()) * 31) + this.helpText.hashCode()) * 31) + this.cardIcon.hashCode()) * 31) + this.claimButton.hashCode()) * 31) + this.doButton.hashCode();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MissionDoingModel)) {
            return false;
        }
        MissionDoingModel other = (MissionDoingModel) o;
        // id and isLocked are compared first as primitives, so cards with different ids are
        // rejected before any string is compared.
        if (this.id != other.id || this.isLocked != other.isLocked || !Intrinsics.areEqual(this.cardBackgroundColor, other.cardBackgroundColor) || !Intrinsics.areEqual(this.title, other.title) || !Intrinsics.areEqual(this.descriptionIcon, other.descriptionIcon) || !Intrinsics.areEqual(this.descriptionText, other.descriptionText) || !Intrinsics.areEqual(this.estimatedTimeOfCompletionIcon, other.estimatedTimeOfCompletionIcon) || !Intrinsics.areEqual(this.estimatedTimeOfCompletionText, other.estimatedTimeOfCompletionText) || !Intrinsics.areEqual(this.helpIconClosed, other.helpIconClosed) || !Intrinsics.areEqual(this.helpTextClosed, other.helpTextClosed) || !Intrinsics.areEqual(this.helpIconOpened, other.helpIconOpened) || !Intrinsics.areEqual(this.helpTextOpened, other.helpTextOpened) || !Intrinsics.areEqual(this.helpText, other.helpText) || !Intrinsics.areEqual(this.cardIcon, other.cardIcon) || !Intrinsics.areEqual(this.claimButton, other.claimButton) || !Intrinsics.areEqual(this.doButton, other.doButton)) {
            return false;
        }
        return true;
    }

    public String toString() {
        // Buttons are printed through MissionButtonModel.toString, so the text nests each button's
        // nine fields.
        return "MissionDoingModel(id=" + this.id + ", isLocked=" + this.isLocked + ", cardBackgroundColor=" + this.cardBackgroundColor + ", title=" + this.title + ", descriptionIcon=" + this.descriptionIcon + ", descriptionText=" + this.descriptionText + ", estimatedTimeOfCompletionIcon=" + this.estimatedTimeOfCompletionIcon + ", estimatedTimeOfCompletionText=" + this.estimatedTimeOfCompletionText + ", helpIconClosed=" + this.helpIconClosed + ", helpTextClosed=" + this.helpTextClosed + ", helpIconOpened=" + this.helpIconOpened + ", helpTextOpened=" + this.helpTextOpened + ", helpText=" + this.helpText + ", cardIcon=" + this.cardIcon + ", claimButton=" + this.claimButton + ", doButton=" + this.doButton + ")";
    }
}
