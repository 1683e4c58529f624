/*
 * Event marker carrying no data, exposed as a reusable INSTANCE; identity equality applies because
 * equals is inherited from Object.
 */
package ir.dorbenor.map.presentation.viewmodel;

public final class GasStationIntroPageContract$Event$OnEnterButtonClicked implements GasStationIntroPageContract$Event
{
    public static final GasStationIntroPageContract$Event$OnEnterButtonClicked INSTANCE = new GasStationIntroPageContract$Event$OnEnterButtonClicked();
}
