/*
 * Immutable pair of a nullable Boolean status and a checkbox flag, with value-based equals,
 * hashCode and toString so States with equal fields compare equal.
 */
package ir.dorbenor.map.presentation.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class GasStationIntroPageContract$State
{
    /**
     * Starting value: status unset (null) and checkbox unchecked.
     */
    public static final GasStationIntroPageContract$State EMPTY = new GasStationIntroPageContract$State(null, false);

    /**
     * Nullable, so it has three cases: null, true and false.
     */
    public final Boolean gasStationIntroStatus;
    public final boolean isPolicyCheckboxChecked;

    public GasStationIntroPageContract$State(Boolean gasStationIntroStatus, boolean isPolicyCheckboxChecked)
    {
        this.gasStationIntroStatus = gasStationIntroStatus;
        this.isPolicyCheckboxChecked = isPolicyCheckboxChecked;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof GasStationIntroPageContract$State))
        {
            return false;
        }
        GasStationIntroPageContract$State other = (GasStationIntroPageContract$State) obj;
        // areEqual treats two nulls as equal and otherwise uses Boolean.equals, so a null status
        // never throws here.
        if (!Intrinsics.areEqual(this.gasStationIntroStatus, other.gasStationIntroStatus))
        {
            return false;
        }
        return this.isPolicyCheckboxChecked == other.isPolicyCheckboxChecked;
    }

    @Override
    public final int hashCode()
    {
        Boolean bool = this.gasStationIntroStatus;
        // Example: a true status and an unchecked box give 1231*31 + 1237 = 39398; a null status
        // with a checked box gives 0*31 + 1231 = 1231.
        return ((((bool == null ? 0 : bool.hashCode()) * 31) + (this.isPolicyCheckboxChecked ? 1231 : 1237)));
    }

    @Override
    public final String toString()
    {
        return "State(gasStationIntroStatus=" + this.gasStationIntroStatus + ", isPolicyCheckboxChecked=" + this.isPolicyCheckboxChecked + ")";
    }
}
