/*
 * Renders the car information form from the view model's state and turns every user action into a
 * CarInformationContract event through one remembered dispatcher, so nothing here changes state
 * directly. State decides what is drawn: which sections are expanded, which picker sheet is open
 * and whether the VIN hint dialog shows. Effects go to CarInformationEffectHandler, which is given
 * the NavController. The bottom sheet follows state.pickerSheetType both ways: a type change shows
 * or hides the sheet, and a sheet the user hides resets the type to NONE.
 */
package ir.dorbenor.carinformation.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.carinformation.presentation.components.carpriceinfo.ExpandedCarPriceInfoSectionLambda1
import ir.dorbenor.carinformation.presentation.sheet.PickerSheetItems
import ir.dorbenor.carinformation.presentation.sheet.SearchableSingleItemPickerSheetContent
import ir.dorbenor.carinformation.presentation.viewmodel.CarInformationContract
import ir.dorbenor.carinformation.presentation.viewmodel.CarInformationViewModel
import ir.dorbenor.carinformation.presentation.viewmodel.CarPricePickerSheetItem
import ir.dorbenor.carinformation.presentation.viewmodel.CarPricePickerSheetType
import ir.dorbenor.core.presentation.util.collectInLaunchedEffect
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.core.presentation.widget.InputPLaceHolder
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * The car's information form (route CarInformationScreen?carInfoTopSection=…): the payment
 * section (national code, VIN) and the price section (model, type, year, colour, body, km), the
 * one the route names opened first; saving updates the car and closes the page.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CarInformationScreen(
    navController: NavController,
    carInfoTopSection: String?,
    viewModel: CarInformationViewModel = hiltViewModel(),
) {
    // Every section below reads its values from this one snapshot, and the screen recomposes on
    // each new state.
    val state by viewModel.state.collectAsState()
    // Remembered per view model, so the same lambda instance reaches every child across
    // recompositions instead of a new one each time.
    val dispatcher: (CarInformationContract.Event) -> Unit = remember(viewModel) { { viewModel.event(it) } }
    // The handler gets a provider of the NavController rather than the instance, and it is rebuilt
    // only when the controller changes.
    val effectHandler = remember(navController) { CarInformationEffectHandler { navController } }
    viewModel.effect.collectInLaunchedEffect { effectHandler(it) }
    // Runs once per distinct route argument. A non-null carInfoTopSection is passed with the
    // dispatcher to CarInformationContentSectionLambda and the result is invoked. A null argument
    // does nothing and leaves the sections as state has them.
    LaunchedEffect(carInfoTopSection) { carInfoTopSection?.let { CarInformationContentSectionLambda(it, dispatcher)() } }
    // Starts hidden. The two effects below tie its visibility to state.pickerSheetType.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Restarts whenever the picker type changes: NONE hides the sheet and any other type shows it.
    // For example, going from COLOR to NONE after a pick hides the sheet.
    LaunchedEffect(state.pickerSheetType) {
        if (state.pickerSheetType == CarPricePickerSheetType.NONE) CarInformationDismissPickerSheet(sheetState)()
        else CarInformationOpenPickerSheet(sheetState)()
    }
    // Closing is sent as opening the NONE picker, so the view model alone holds which sheet is
    // open.
    val closeSheet = { dispatcher(CarInformationContract.Event.OnOpenCarPricePickerSheet(CarPricePickerSheetType.NONE)) }
    // Catches a sheet hidden outside the state flow, such as by a swipe or a tap on the scrim. If
    // the type is still not NONE, it is reset so state and sheet agree. When the effect above did
    // the hiding, the type is already NONE and nothing is sent.
    LaunchedEffect(sheetState.isVisible) { if (!sheetState.isVisible && state.pickerSheetType != CarPricePickerSheetType.NONE) closeSheet() }

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            PickerSheet(state, viewModel::onSearchTextChange, viewModel::onClearSearchText, closeSheet) {
                // The sheet hands back Any. The cast holds because PickerSheetItems only draws
                // rows it has filtered to CarPricePickerSheetItem.
                dispatcher(CarInformationContract.Event.OnPickerSheetItemPress(it as CarPricePickerSheetItem))
            }
        },
    ) {
        Scaffold(
            backgroundColor = LocalColors.current.iBackgroundColorLight,
            topBar = { SimpleTopBar(title = "اطلاعات خودرو", showBackButton = true, onBackClick = { navController.navigateUp() }) },
        ) { padding ->
            CarInformationContent(Modifier.padding(padding), state, dispatcher)
        }
    }
    // Shown while the state flag is set. Dismissing sends the same toggle as the VIN help button,
    // so the flag flips back off.
    if (state.isVinHintDialogVisible) {
        CustomDialog(
            title = "شماره VIN",
            description = "شماره VIN (شاسی) را می\u200cتوانید روی کارت خودرو ببینید.",
            onDismiss = { dispatcher(CarInformationContract.Event.ToggleVinHintDialogVisibility) },
        )
    }
}

/**
 * Draws the license and the two collapsible sections from one state snapshot. Text fields show the
 * car's values from state and each edit goes back as an event, so typed text appears only once the
 * view model puts it into state.
 */
@Composable
private fun CarInformationContent(
    modifier: Modifier,
    state: CarInformationContract.State,
    dispatcher: (CarInformationContract.Event) -> Unit,
) {
    val car = state.currentCar
    val form = state.carPriceForm
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LicenseComponent(license = car.license)
        // Sends the negated current flag rather than a plain toggle, so the new value is worked
        // out from the state this composition drew.
        SectionHeader("اطلاعات پرداخت خودکار", state.isPaymentInfoSectionExpanded) {
            dispatcher(CarInformationContract.Event.UpdateCarPaymentInfoIsExpanded(!state.isPaymentInfoSectionExpanded))
        }
        // A collapsed section is not composed at all, so its fields hold nothing of their own
        // while closed.
        if (state.isPaymentInfoSectionExpanded) {
            FormField(car.nationalCode.orEmpty(), "کد ملی مالک", KeyboardType.Number) {
                dispatcher(CarInformationContract.Event.OnNationalCodeValueChange(it))
            }
            FormField(car.vin.orEmpty(), "شماره VIN", KeyboardType.Text) {
                dispatcher(CarInformationContract.Event.OnVinNumberValueChange(it))
            }
            CustomTextButton(text = "شماره VIN کجاست؟", onClick = { dispatcher(CarInformationContract.Event.ToggleVinHintDialogVisibility) })
        }
        SectionHeader("اطلاعات قیمت خودرو", state.isPriceInfoSectionExpanded) {
            dispatcher(CarInformationContract.Event.UpdateCarPriceInfoIsExpanded(!state.isPriceInfoSectionExpanded))
        }
        if (state.isPriceInfoSectionExpanded) {
            val open = { type: CarPricePickerSheetType -> dispatcher(CarInformationContract.Event.OnOpenCarPricePickerSheet(type)) }
            // All six picker rows share the open lambda, each sending OnOpenCarPricePickerSheet
            // with its own type.
            PickerField("مدل خودرو", form.modelLabel) { open(CarPricePickerSheetType.CAR_MODEL) }
            PickerField("تیپ خودرو", form.typeLabel) { open(CarPricePickerSheetType.CAR_TYPE) }
            PickerField("سال ساخت", form.buildYearLabel) { open(CarPricePickerSheetType.BUILD_YEAR) }
            PickerField("رنگ", form.colorLabel) { open(CarPricePickerSheetType.COLOR) }
            // The piece labels can be null, and orEmpty lets PickerField show its prompt text for
            // them.
            PickerField("قطعات رنگ\u200cشده", form.coloredPieceLabel.orEmpty()) { open(CarPricePickerSheetType.COLORED_PIECES) }
            PickerField("قطعات تعویضی", form.changedPieceLabel.orEmpty()) { open(CarPricePickerSheetType.CHANGED_PIECES) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The kilometre value is held as a number, and null shows as an empty field. The
                // typed text is sent back as it stands, and the weight leaves room for the element
                // beside it.
                FormField(car.kilometer?.toString().orEmpty(), "کارکرد", KeyboardType.Number, Modifier.weight(1f)) {
                    dispatcher(CarInformationContract.Event.OnKilometerNumberValueChange(it))
                }
                // ExpandedCarPriceInfoSectionLambda1 is built and invoked in place, next to the
                // kilometre field.
                ExpandedCarPriceInfoSectionLambda1()()
            }
        }
        // UpdateCar carries no payload, so what is submitted is whatever the view model already
        // holds in state.
        DorbenorButton(
            text = "ثبت اطلاعات",
            modifier = Modifier.fillMaxWidth(),
            onClick = { dispatcher(CarInformationContract.Event.UpdateCar) },
        )
    }
}

/**
 * A full-width row with no ripple on click. The arrow points up when expanded and down when
 * collapsed.
 */
@Composable
private fun SectionHeader(title: String, expanded: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().noRippleClickable(onClick).padding(vertical = 8.dp)) {
        RTLText(text = title, modifier = Modifier.weight(1f), style = LocalTypography.current.contentBold)
        RTLText(text = if (expanded) "▲" else "▼")
    }
}

/**
 * A single-line text input with a placeholder and the given keyboard type. It fills the width
 * unless a modifier is passed, as the kilometre field does with a weight.
 */
@Composable
private fun FormField(
    value: String,
    placeholder: String,
    keyboardType: KeyboardType,
    modifier: Modifier = Modifier.fillMaxWidth(),
    onValueChange: (String) -> Unit,
) {
    TextInput(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = { InputPLaceHolder(placeholder) },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
    )
}

/**
 * A clickable row with the title and the picked value. A blank value, including the empty string
 * from a null label, shows the choose prompt instead.
 */
@Composable
private fun PickerField(title: String, value: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().noRippleClickable(onClick).padding(vertical = 8.dp)) {
        RTLText(text = title, modifier = Modifier.weight(1f), color = LocalColors.current.iGreyDark)
        RTLText(text = value.ifBlank { "انتخاب کنید" })
    }
}

/** The open picker's items, a tap picks one; the model picker searches the brands and models as the user types. */
@Composable
private fun PickerSheet(
    state: CarInformationContract.State,
    onSearchTextChange: (String) -> Unit,
    onClearSearchText: () -> Unit,
    onDismiss: () -> Unit,
    onItemPressed: (Any) -> Unit,
) {
    // The model picker is the only searchable one. The early return means the list below never
    // serves CAR_MODEL, and this picker's confirm adds nothing beyond dismissing.
    if (state.pickerSheetType == CarPricePickerSheetType.CAR_MODEL) {
        SearchableSingleItemPickerSheetContent("مدل خودرو", state.carModelList, state.brandSearchText, "جستجوی مدل خودرو",
            onClearSearchText, onSearchTextChange, onDismiss, onConfirm = {}, onItemPressed)
        return
    }
    val items = when (state.pickerSheetType) {
        CarPricePickerSheetType.CAR_MODEL -> state.carModelList
        CarPricePickerSheetType.CAR_TYPE -> state.carTypeList
        CarPricePickerSheetType.BUILD_YEAR -> state.carBuildYearList
        CarPricePickerSheetType.COLOR -> state.colorList
        CarPricePickerSheetType.COLORED_PIECES -> state.coloredPiecesList
        CarPricePickerSheetType.CHANGED_PIECES -> state.changedPiecesList
        // NONE gives an empty list, which PickerSheetItems draws as its no-result row; this is
        // what shows while the sheet is hiding.
        CarPricePickerSheetType.NONE -> emptyList()
    }
    // The sheet is at least 200dp tall. The list's weight without fill lets it shrink to its rows
    // while the close button stays in view.
    Column(Modifier.padding(16.dp).heightIn(min = 200.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        PickerSheetItems(items, onItemPressed, Modifier.weight(1f, fill = false))
        DorbenorButton(text = "بستن", modifier = Modifier.fillMaxWidth(), onClick = onDismiss)
    }
}
