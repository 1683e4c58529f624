/*
 * Empty marker interface implemented by ClosePage and NavigateToGasStation, which carry no data.
 */
package ir.dorbenor.map.presentation.viewmodel;

public interface GasStationIntroPageContract$Effect
{
}
