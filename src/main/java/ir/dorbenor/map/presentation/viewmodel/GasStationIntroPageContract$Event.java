/*
 * Empty marker interface implemented by field-less Event singletons such as OnBackPressed.
 */
package ir.dorbenor.map.presentation.viewmodel;

public interface GasStationIntroPageContract$Event
{
}
