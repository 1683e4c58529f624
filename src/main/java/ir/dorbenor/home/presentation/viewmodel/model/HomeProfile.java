/*
 * Couples an optional Profile with a flag for whether the profile sheet is shown, as a value
 * object whose equality and hash cover both.
 */
package ir.dorbenor.home.presentation.viewmodel.model;

import ir.dorbenor.core.domain.entity.Profile;

import kotlin.jvm.internal.Intrinsics;

public final class HomeProfile {
    public final boolean isProfileSheetVisible;
    public final Profile profile;

    /**
     * profile may be null, since there is no null check here; equals uses a null-aware comparison
     * and hashCode maps null to 0.
     */
    public HomeProfile(Profile profile, boolean isProfileSheetVisible) {
        this.profile = profile;
        this.isProfileSheetVisible = isProfileSheetVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeProfile)) {
            return false;
        }
        HomeProfile homeProfile = (HomeProfile) obj;
        return Intrinsics.areEqual(this.profile, homeProfile.profile) && this.isProfileSheetVisible == homeProfile.isProfileSheetVisible;
    }

    @Override
    public final int hashCode() {
        Profile profile = this.profile;
        // A null profile hashes as 0, so a null profile with the sheet visible yields 0*31+1 = 1.
        int hashCode = (profile == null ? 0 : profile.hashCode()) * 31;
        return hashCode + (this.isProfileSheetVisible ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "HomeProfile(profile=" + this.profile + ", isProfileSheetVisible=" + this.isProfileSheetVisible + ")";
    }
}
