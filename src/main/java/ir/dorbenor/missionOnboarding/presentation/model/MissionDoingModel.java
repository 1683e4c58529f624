package ir.dorbenor.missionOnboarding.presentation.model;

import okio.Okio__OkioKt;

/**
 * Value class for a mission that is still open. equals and hashCode use all sixteen fields,
 * including both nested buttons.
 */
public final class MissionDoingModel {
    public final int id;
    public final boolean isLocked;
    public final String cardBackgroundColor;
    public final String title;
    public final String descriptionIcon;
    public final String descriptionText;
    public final String estimatedTimeOfCompletionIcon;
    public final String estimatedTimeOfCompletionText;
    public final String helpIconClosed;
    public final String helpTextClosed;
    public final String helpIconOpened;
    public final String helpTextOpened;
    public final String helpText;
    public final String cardIcon;
    public final MissionButtonModel claimButton;
    public final MissionButtonModel doButton;

    /**
     * All twelve strings must be non-null. claimButton and doButton are stored without a check,
     * but hashCode calls hashCode on both, so they must be non-null for this object to be hashed
     * or used in a hashed collection.
     */
    public MissionDoingModel(int id, boolean isLocked, String cardBackgroundColor, String title, String descriptionIcon, String descriptionText, String estimatedTimeOfCompletionIcon, String estimatedTimeOfCompletionText, String helpIconClosed, String helpTextClosed, String helpIconOpened, String helpTextOpened, String helpText, String cardIcon, MissionButtonModel claimButton, MissionButtonModel doButton) {
        Okio__OkioKt.checkNotNullParameter(cardBackgroundColor, "cardBackgroundColor");
        Okio__OkioKt.checkNotNullParameter(title, "title");
        Okio__OkioKt.checkNotNullParameter(descriptionIcon, "descriptionIcon");
        Okio__OkioKt.checkNotNullParameter(descriptionText, "descriptionText");
        Okio__OkioKt.checkNotNullParameter(estimatedTimeOfCompletionIcon, "estimatedTimeOfCompletionIcon");
        Okio__OkioKt.checkNotNullParameter(estimatedTimeOfCompletionText, "estimatedTimeOfCompletionText");
        Okio__OkioKt.checkNotNullParameter(helpIconClosed, "helpIconClosed");
        Okio__OkioKt.checkNotNullParameter(helpTextClosed, "helpTextClosed");
        Okio__OkioKt.checkNotNullParameter(helpIconOpened, "helpIconOpened");
        Okio__OkioKt.checkNotNullParameter(helpTextOpened, "helpTextOpened");
        Okio__OkioKt.checkNotNullParameter(helpText, "helpText");
        Okio__OkioKt.checkNotNullParameter(cardIcon, "cardIcon");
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
        // isLocked adds 1 when true and 0 when false. Integer.hashCode(id) is id itself, so id 3
        // with isLocked true starts as 3 * 31 + 1 = 94 before the strings are folded in. The
        // running value may overflow and wrap, which is harmless for a hash.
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
        // The two primitive fields are compared first, so a different id or lock state returns
        // false before any string or button is compared. The buttons are compared through
        // MissionButtonModel.equals.
        if (this.id != other.id || this.isLocked != other.isLocked || !Okio__OkioKt.areEqual(this.cardBackgroundColor, other.cardBackgroundColor) || !Okio__OkioKt.areEqual(this.title, other.title) || !Okio__OkioKt.areEqual(this.descriptionIcon, other.descriptionIcon) || !Okio__OkioKt.areEqual(this.descriptionText, other.descriptionText) || !Okio__OkioKt.areEqual(this.estimatedTimeOfCompletionIcon, other.estimatedTimeOfCompletionIcon) || !Okio__OkioKt.areEqual(this.estimatedTimeOfCompletionText, other.estimatedTimeOfCompletionText) || !Okio__OkioKt.areEqual(this.helpIconClosed, other.helpIconClosed) || !Okio__OkioKt.areEqual(this.helpTextClosed, other.helpTextClosed) || !Okio__OkioKt.areEqual(this.helpIconOpened, other.helpIconOpened) || !Okio__OkioKt.areEqual(this.helpTextOpened, other.helpTextOpened) || !Okio__OkioKt.areEqual(this.helpText, other.helpText) || !Okio__OkioKt.areEqual(this.cardIcon, other.cardIcon) || !Okio__OkioKt.areEqual(this.claimButton, other.claimButton) || !Okio__OkioKt.areEqual(this.doButton, other.doButton)) {
            return false;
        }
        return true;
    }

    public String toString() {
        // The nested buttons appear in full through their own toString, so this output can get
        // long.
        return "MissionDoingModel(id=" + this.id + ", isLocked=" + this.isLocked + ", cardBackgroundColor=" + this.cardBackgroundColor + ", title=" + this.title + ", descriptionIcon=" + this.descriptionIcon + ", descriptionText=" + this.descriptionText + ", estimatedTimeOfCompletionIcon=" + this.estimatedTimeOfCompletionIcon + ", estimatedTimeOfCompletionText=" + this.estimatedTimeOfCompletionText + ", helpIconClosed=" + this.helpIconClosed + ", helpTextClosed=" + this.helpTextClosed + ", helpIconOpened=" + this.helpIconOpened + ", helpTextOpened=" + this.helpTextOpened + ", helpText=" + this.helpText + ", cardIcon=" + this.cardIcon + ", claimButton=" + this.claimButton + ", doButton=" + this.doButton + ")";
    }
}
