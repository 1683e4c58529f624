/*
 * Data-free marker implementing the Event interface, held in a single shared INSTANCE constant so
 * callers can reuse it.
 */
package ir.dorbenor.map.presentation.viewmodel;

public final class GasStationIntroPageContract$Event$OnNavigateToGasStation implements GasStationIntroPageContract$Event
{
    public static final GasStationIntroPageContract$Event$OnNavigateToGasStation INSTANCE = new GasStationIntroPageContract$Event$OnNavigateToGasStation();
}
