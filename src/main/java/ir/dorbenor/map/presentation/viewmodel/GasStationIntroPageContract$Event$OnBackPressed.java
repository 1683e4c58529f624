/*
 * Field-less Event marker; the shared INSTANCE singleton lets callers pass it without allocating a
 * new object.
 */
package ir.dorbenor.map.presentation.viewmodel;

public final class GasStationIntroPageContract$Event$OnBackPressed implements GasStationIntroPageContract$Event
{
    public static final GasStationIntroPageContract$Event$OnBackPressed INSTANCE = new GasStationIntroPageContract$Event$OnBackPressed();
}
