/*
 * Turns a no-argument UI action into one fixed dispatch, chosen by the numeric classId given at
 * construction, so one class serves many buttons across car wash, document bag, password and gas
 * station screens. Each invoke sends exactly one value to the dispatcher and keeps no state, so
 * repeated calls resend the same value.
 */
package ir.dorbenor.carwash.presentation.screen

import ir.dorbenor.carwash.presentation.viewmodel.CarWashContract
import ir.dorbenor.docBag.presentation.viewModel.DocumentBagContract
import ir.dorbenor.docBag.presentation.viewModel.docBagLock.DocBagLockContract
import ir.dorbenor.docBag.presentation.viewModel.forgetPassword.ForgetPasswordContract
import ir.dorbenor.docBag.presentation.viewModel.forgetPasswordOtp.ForgetPasswordOtpContract
import ir.dorbenor.docBag.presentation.viewModel.setPassword.SetPasswordContract
import ir.dorbenor.gasstation.presentation.model.GasStationMode
import ir.dorbenor.gasstation.presentation.viewmodel.GasStationContract
import ir.dorbenor.gasstation.presentation.viewmodel.cityselection.GasStationCitySelectionContract
import ir.dorbenor.gasstation.presentation.viewmodel.intropage.GasStationIntroPageContract
import ir.dorbenor.gasstation.presentation.viewmodel.stationdetail.GasStationDetailContract

/**
 * Ids are matched exactly; any id outside 0 to 28 reaches the else branch, which dispatches a
 * route string rather than an event.
 */
internal class CarWashDispatchAction(private val classId: Int, private val dispatcher: (Any) -> Unit, ) : () -> Unit { override fun invoke() { when (classId) {
    0 -> { dispatcher(CarWashContract.Event.OnBackPressed) }

    1 -> { dispatcher(CarWashContract.Event.OnPermissionClicked) }

    // Ids 2 and 28 both send SetTurnOnLocationDialogVisibility(false), id 2 to the car wash
    // contract and id 28 to the gas station contract.
    2 -> { dispatcher(CarWashContract.Event.SetTurnOnLocationDialogVisibility(false)) }

    // Id 3 dispatches a bare Boolean true, and ids 17 and 18 dispatch bare GasStationMode values.
    // The dispatcher must therefore accept these raw values alongside contract events.
    3 -> { dispatcher(true) }

    4 -> { dispatcher(DocumentBagContract.Event.OnCloseChooseImageBottomSheet) }

    // The view and delete dialog toggles are both sent with two null arguments and false.
    5 -> { dispatcher(DocumentBagContract.Event.ToggleViewImageDialogVisibility(null,null, false)) }

    6 -> { dispatcher(DocumentBagContract.Event.ToggleDeleteImageDialogVisibility(null,null, false)) }

    7 -> { dispatcher(DocBagLockContract.Event.TogglePasswordVisibility) }

    8 -> { dispatcher(DocBagLockContract.Event.EnterDocBagButtonPressed) }

    9 -> { dispatcher(DocBagLockContract.Event.ForgetPasswordButtonPressed) }

    10 -> { dispatcher(DocBagLockContract.Event.GoToSetPasswordButtonPressed) }

    // Ids 11 to 13 are the only ones that reach the forget-password contracts.
    11 -> { dispatcher(ForgetPasswordContract.Event.RequestOtpCode) }

    12 -> { dispatcher(ForgetPasswordOtpContract.Event.RetrieveNewOtpCode) }

    13 -> { dispatcher(ForgetPasswordOtpContract.Event.NavigateToSetPassword) }

    14 -> { dispatcher(SetPasswordContract.Event.TogglePasswordVisibility) }

    15 -> { dispatcher(SetPasswordContract.Event.ToggleRepeatPasswordVisibility) }

    16 -> { dispatcher(SetPasswordContract.Event.SetPasswordButtonPressed) }

    17 -> { dispatcher(GasStationMode.GAS_STATION_LIST) }

    18 -> { dispatcher(GasStationMode.REPORT_GAS_STATION) }

    19 -> { dispatcher(GasStationContract.Event.OnSelectedCityPressed) }

    20 -> { dispatcher(GasStationContract.Event.OnBackPressed) }

    21 -> { dispatcher(GasStationContract.Event.OnPermissionClicked) }

    22 -> { dispatcher(GasStationContract.Event.OnSuperFilterCLicked) }

    23 -> { dispatcher(GasStationCitySelectionContract.Event.OnBackPressed) }

    24 -> { dispatcher(GasStationCitySelectionContract.Event.OnRetryClicked) }

    25 -> { dispatcher(GasStationIntroPageContract.Event.OnContinueClicked) }

    26 -> { dispatcher(GasStationIntroPageContract.Event.OnBackPressed) }

    27 -> { dispatcher(GasStationDetailContract.Event.OnBackPressed) }

    28 -> { dispatcher(GasStationContract.Event.SetTurnOnLocationDialogVisibility(false)) }
    else -> { dispatcher("CarInformationScreen?carInfoTopSection=CAR_PRICE_INFO") } } } }
