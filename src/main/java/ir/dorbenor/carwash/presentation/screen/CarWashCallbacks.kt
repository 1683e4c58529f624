/*
 * Turns a single-argument UI callback into a typed event for the caller's dispatcher, choosing the
 * event by the numeric classId fixed at construction. Each instance is one callback: invoke casts
 * its argument to the type its branch expects and wraps it in an event, except id 14, which passes
 * the value on as is. The ids cover car wash, car information, document bag, gas station, history
 * and all-services screens, so the dispatcher receives events from several contracts and must
 * accept each of them.
 */
package ir.dorbenor.carwash.presentation.screen

import android.net.Uri
import ir.dorbenor.carinformation.presentation.viewmodel.CarInformationContract
import ir.dorbenor.carwash.presentation.model.CarWashUiModel
import ir.dorbenor.carwash.presentation.viewmodel.CarWashContract
import ir.dorbenor.carwash.presentation.viewmodel.CarWashDetailContract
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus
import ir.dorbenor.docBag.presentation.viewModel.docBagLock.DocBagLockContract
import ir.dorbenor.docBag.presentation.viewModel.setPassword.SetPasswordContract
import ir.dorbenor.gasstation.presentation.model.GasStationMode
import ir.dorbenor.gasstation.presentation.model.GasStationUiModel
import ir.dorbenor.gasstation.presentation.model.cityselection.GasStationCityUiModel
import ir.dorbenor.gasstation.presentation.viewmodel.GasStationContract
import ir.dorbenor.gasstation.presentation.viewmodel.cityselection.GasStationCitySelectionContract
import ir.dorbenor.gasstation.presentation.viewmodel.stationdetail.GasStationDetailContract
import ir.dorbenor.history.presentation.viewModel.HistoryContract
import ir.dorbenor.home.domain.entity.homeStructure.HomeTileUiModel
import ir.dorbenor.home.presentation.viewmodel.allservices.AllServicesContract

/**
 * The argument is cast with as, so a null or wrongly typed value for the chosen id throws before
 * anything is dispatched. For example, id 0 given "7" sends OnCarWashClicked("7"), but id 0 given
 * an Int fails. Ids are matched exactly, and any id outside 0 to 28, negative ones included, falls
 * to the else branch.
 */
internal class CarWashCallbacks(private val classId: Int, private val dispatcher: (Any) -> Unit) : (Any?) -> Unit { override fun invoke(p1: Any?) { when (classId) {
    0 -> { val id: String = p1 as String
        dispatcher(CarWashContract.Event.OnCarWashClicked(id)) }

    // Some ids send the same event: 1 and 8 for the VIN, 3 and 5 for kilometers, 2 and 4 for price
    // expansion, and 6 and 9 for payment expansion. Either id of a pair gives identical results.
    1 -> { val field: String = p1 as String
        dispatcher(CarInformationContract.Event.OnVinNumberValueChange(field)) }

    2 -> { val expanded: Boolean = p1 as Boolean
        dispatcher(CarInformationContract.Event.UpdateCarPriceInfoIsExpanded(expanded)) }

    3 -> { val field: String = p1 as String
        dispatcher(CarInformationContract.Event.OnKilometerNumberValueChange(field)) }

    4 -> { val expanded: Boolean = p1 as Boolean
        dispatcher(CarInformationContract.Event.UpdateCarPriceInfoIsExpanded(expanded)) }

    5 -> { val field: String = p1 as String
        dispatcher(CarInformationContract.Event.OnKilometerNumberValueChange(field)) }

    6 -> { val expanded: Boolean = p1 as Boolean
        dispatcher(CarInformationContract.Event.UpdateCarPaymentInfoIsExpanded(expanded)) }

    7 -> { val field: String = p1 as String
        dispatcher(CarInformationContract.Event.OnNationalCodeValueChange(field)) }

    8 -> { val field: String = p1 as String
        dispatcher(CarInformationContract.Event.OnVinNumberValueChange(field)) }

    9 -> { val expanded: Boolean = p1 as Boolean
        dispatcher(CarInformationContract.Event.UpdateCarPaymentInfoIsExpanded(expanded)) }

    // Ids 10 and 11 both forward only the item's latitude and longitude. Id 10 sends them to the
    // detail screen's contract and id 11 to the list screen's.
    10 -> { val item: CarWashUiModel = p1 as CarWashUiModel
        dispatcher(CarWashDetailContract.Event.OnNavigationClicked(item.latitude, item.longitude)) }

    11 -> { val item: CarWashUiModel = p1 as CarWashUiModel
        dispatcher(CarWashContract.Event.OnNavigationClicked(item.latitude, item.longitude)) }

    12 -> { val query: String = p1 as String
        dispatcher(CarWashContract.Event.OnQueryChanged(query)) }

    13 -> { val id: String = p1 as String
        dispatcher(CarWashContract.Event.OnMarkerClicked(id)) }

    // Unlike every other branch, this one dispatches the status value itself with no event
    // wrapper, so the dispatcher must handle a bare IndeterminateCheckboxStatus.
    14 -> { val status: IndeterminateCheckboxStatus = p1 as IndeterminateCheckboxStatus
        dispatcher(status) }

    15 -> { val password: String = p1 as String
        dispatcher(DocBagLockContract.Event.UpdatePasswordValue(password)) }

    16 -> { val password: String = p1 as String
        dispatcher(SetPasswordContract.Event.UpdatePasswordValue(password)) }

    17 -> { val password: String = p1 as String
        dispatcher(SetPasswordContract.Event.UpdateRepeatPasswordValue(password)) }

    18 -> { val item: GasStationMode = p1 as GasStationMode
        dispatcher(GasStationContract.Event.OnTabbedClicked(item)) }

    19 -> { val query: String = p1 as String
        dispatcher(GasStationContract.Event.OnQueryChanged(query)) }

    20 -> { val id: String = p1 as String
        dispatcher(GasStationContract.Event.OnMarkerClicked(id)) }

    21 -> { val city: GasStationCityUiModel = p1 as GasStationCityUiModel
        dispatcher(GasStationCitySelectionContract.Event.OnSelectCity(city)) }

    22 -> { val item: GasStationUiModel = p1 as GasStationUiModel
        dispatcher(GasStationDetailContract.Event.OnNavigationClicked(item.latitude, item.longitude)) }

    23 -> { val item: GasStationUiModel = p1 as GasStationUiModel
        dispatcher(GasStationContract.Event.OnGasStationClicked(item)) }

    // Id 24 passes the whole gas station item, while id 22 sends only its coordinates.
    24 -> { val item: GasStationUiModel = p1 as GasStationUiModel
        dispatcher(GasStationContract.Event.OnNavigationClicked(item)) }

    25 -> { val route: String = p1 as String
        dispatcher(HistoryContract.Event.OnNavigateToScreen(route)) }

    26 -> { val route: String = p1 as String
        dispatcher(HistoryContract.Event.OnLaunchBrowser(route)) }

    // This is the only branch that expects an android.net.Uri; a route string here fails the cast.
    27 -> { val data: Uri = p1 as Uri
        dispatcher(HistoryContract.Event.OnLaunchDialer(data)) }

    // Id 28 and every unmatched id produce the same tile event.
    28 -> { val tile: HomeTileUiModel = p1 as HomeTileUiModel
        dispatcher(AllServicesContract.Event.OnTileClicked(tile)) }
    else -> { val tile: HomeTileUiModel = p1 as HomeTileUiModel
        dispatcher(AllServicesContract.Event.OnTileClicked(tile)) } } } }
