/*
 * Immutable UI state for the license onboarding step: a flag asking the screen to navigate to car
 * info, plus the car response it may carry. equals and hashCode cover both fields.
 */
package ir.dorbenor.onBoarding.license.presentation.model;

import ir.dorbenor.core.domain.entity.car.CarResponse;

import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingLicenseUiState {

    /**
     * May be null; no null check is made in the constructor, and hashCode treats null as 0.
     */
    public final CarResponse car;
    public final boolean navigateToCarInfo;

    /**
     * The flag comes first here, although car is declared first among the fields.
     */
    public OnBoardingLicenseUiState(boolean navigateToCarInfo, CarResponse car) {
        this.navigateToCarInfo = navigateToCarInfo;
        this.car = car;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBoardingLicenseUiState)) {
            return false;
        }
        OnBoardingLicenseUiState onBoardingLicenseUiState = (OnBoardingLicenseUiState) obj;
        if (this.navigateToCarInfo != onBoardingLicenseUiState.navigateToCarInfo) {
            return false;
        }
        if (!Intrinsics.areEqual(this.car, onBoardingLicenseUiState.car)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int navigateHash;
        if (this.navigateToCarInfo) {
            navigateHash = 1231;
        } else {
            navigateHash = 1237;
        }
        // The flag's hash is weighted by 31, then the car hash is added. For example, true with no
        // car gives 1231 * 31 = 38161.
        int result = navigateHash * 31;
        CarResponse carResponse = this.car;
        if (carResponse == null) {
            return result;
        }
        return result + carResponse.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OnBoardingLicenseUiState(navigateToCarInfo=");
        sb.append(this.navigateToCarInfo);
        sb.append(", car=");
        sb.append(this.car);
        sb.append(")");
        return sb.toString();
    }
}
