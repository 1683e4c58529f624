/*
 * Stateless marker value of the Effect interface, exposed as one shared INSTANCE singleton.
 */
package ir.dorbenor.map.presentation.viewmodel;

public final class GasStationIntroPageContract$Effect$ClosePage implements GasStationIntroPageContract$Effect
{
    public static final GasStationIntroPageContract$Effect$ClosePage INSTANCE = new GasStationIntroPageContract$Effect$ClosePage();
}
