package ir.dorbenor.policePenalty.presentation.viewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type for the two inputs and their check results, compared field by field.
 */
public final class InputState {

    @NotNull
    public final String phoneNumber;
    @NotNull
    public final String nationalCode;
    /**
     * A null check result is kept distinct from false in both equals and hashCode.
     */
    @Nullable
    public final Boolean isPhoneNumberCorrect;
    @Nullable
    public final Boolean isNationalCodeCorrect;

    /**
     * Only the two strings are checked here; either check result may be null.
     */
    public InputState(@NotNull String phoneNumber, @NotNull String nationalCode, @Nullable Boolean isPhoneNumberCorrect, @Nullable Boolean isNationalCodeCorrect) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(nationalCode, "nationalCode");
        this.phoneNumber = phoneNumber;
        this.nationalCode = nationalCode;
        this.isPhoneNumberCorrect = isPhoneNumberCorrect;
        this.isNationalCodeCorrect = isNationalCodeCorrect;
    }

    /**
     * Field order matters: a null check result adds 0, while false adds 1237 through
     * Boolean.hashCode.
     */
    @Override
    public final int hashCode() {
        int result = this.phoneNumber.hashCode();
        result = 31 * result + this.nationalCode.hashCode();
        result = 31 * result + (this.isPhoneNumberCorrect != null ? this.isPhoneNumberCorrect.hashCode() : 0);
        result = 31 * result + (this.isNationalCodeCorrect != null ? this.isNationalCodeCorrect.hashCode() : 0);
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InputState)) return false;
        InputState that = (InputState) o;
        if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) return false;
        if (!Intrinsics.areEqual(this.nationalCode, that.nationalCode)) return false;
        if (!Intrinsics.areEqual(this.isPhoneNumberCorrect, that.isPhoneNumberCorrect)) return false;
        if (!Intrinsics.areEqual(this.isNationalCodeCorrect, that.isNationalCodeCorrect)) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "InputState(phoneNumber=" + this.phoneNumber + ", nationalCode=" + this.nationalCode + ", isPhoneNumberCorrect=" + this.isPhoneNumberCorrect + ", isNationalCodeCorrect=" + this.isNationalCodeCorrect + ')';
    }
}
