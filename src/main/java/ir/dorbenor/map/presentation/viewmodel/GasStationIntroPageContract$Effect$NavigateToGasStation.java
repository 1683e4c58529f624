/*
 * Field-less Effect marker held as a shared INSTANCE; with no equals override, instances compare
 * by identity.
 */
package ir.dorbenor.map.presentation.viewmodel;

public final class GasStationIntroPageContract$Effect$NavigateToGasStation implements GasStationIntroPageContract$Effect
{
    public static final GasStationIntroPageContract$Effect$NavigateToGasStation INSTANCE = new GasStationIntroPageContract$Effect$NavigateToGasStation();
}
