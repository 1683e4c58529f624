/*
 * A function object taking a Composer and a flag word re-runs
 * AddCarServiceSheetKt.AddCarServiceSheet with the receiver, values, callbacks and flag words it
 * captured. Only the Composer supplied at invoke time is new, and the incoming flag argument is
 * not read. Before the call, the first captured flag word is ORed with 1, and both words pass
 * through RecomposeScopeImplKt.updateChangedFlags. defaults is forwarded unchanged. The fields are
 * final, so repeated invocations repeat the identical call.
 */
package ir.dorbenor.carService.presentation.addCarService.sheet;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ir.dorbenor.carService.data.model.CarServiceModel;
import ir.dorbenor.carService.data.model.RemindOption;
import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay;
import ir.dorbenor.carService.presentation.carServiceList.viewModel.AddServiceData;
import ir.dorbenor.fuelTracker.presentation.model.CarInfoForSheetHeaderModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AddCarServiceSheetKt$AddCarServiceSheet$2 extends Lambda implements Function2 {
    /**
     * The BoxScope receiver, passed as AddCarServiceSheet's first argument.
     */
    public final BoxScope thisAddCarServiceSheet;
    public final String license;
    public final String carServiceId;
    public final CarServiceModel currentCarService;
    public final List selectedServiceTypes;
    public final Function1 isServiceTypesSheetVisible;
    public final Function1 isCalendarSheetVisible;
    public final Function1 isRemindServiceSheetVisible;
    public final CalendarDay currentSelectedDate;
    public final Function1 registerService;
    public final Function1 updateService;
    public final boolean isVisible;
    public final Function0 onOutsidePressed;
    public final CarInfoForSheetHeaderModel carInfoForHeader;
    public final AddServiceData addServiceState;
    public final RemindOption selectedReminderData;
    public final Function1 onKilometerValueChange;
    public final Function1 onDescriptionValueChange;
    public final Function1 onServiceItemPress;
    /**
     * Flag word of the earlier call, reused after ORing with 1.
     */
    public final int changed;
    /**
     * Second flag word, passed through updateChangedFlags without the OR.
     */
    public final int changed1;
    /**
     * Forwarded as is, as the last argument after both flag words.
     */
    public final int defaults;

    // Recomposes the sheet with the same arguments
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The argument order mirrors the constructor's, with the Composer inserted after
        // onServiceItemPress. Many parameters share the type Function1, so reordering either list
        // would silently swap callbacks rather than fail to compile.
        AddCarServiceSheetKt.AddCarServiceSheet(thisAddCarServiceSheet, license, carServiceId, currentCarService,
                selectedServiceTypes, isServiceTypesSheetVisible, isCalendarSheetVisible,
                isRemindServiceSheetVisible, currentSelectedDate, registerService, updateService, isVisible,
                onOutsidePressed, carInfoForHeader, addServiceState, selectedReminderData, onKilometerValueChange,
                onDescriptionValueChange, onServiceItemPress, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }

    public AddCarServiceSheetKt$AddCarServiceSheet$2(BoxScope thisAddCarServiceSheet, String license,
            String carServiceId, CarServiceModel currentCarService, List selectedServiceTypes,
            Function1 isServiceTypesSheetVisible, Function1 isCalendarSheetVisible,
            Function1 isRemindServiceSheetVisible, CalendarDay currentSelectedDate, Function1 registerService,
            Function1 updateService, boolean isVisible, Function0 onOutsidePressed,
            CarInfoForSheetHeaderModel carInfoForHeader, AddServiceData addServiceState,
            RemindOption selectedReminderData, Function1 onKilometerValueChange, Function1 onDescriptionValueChange,
            Function1 onServiceItemPress, int changed, int changed1, int defaults) {
        // Arity 2 matches invoke's Composer and flag arguments.
        super(2);
        this.thisAddCarServiceSheet = thisAddCarServiceSheet;
        this.license = license;
        this.carServiceId = carServiceId;
        this.currentCarService = currentCarService;
        this.selectedServiceTypes = selectedServiceTypes;
        this.isServiceTypesSheetVisible = isServiceTypesSheetVisible;
        this.isCalendarSheetVisible = isCalendarSheetVisible;
        this.isRemindServiceSheetVisible = isRemindServiceSheetVisible;
        this.currentSelectedDate = currentSelectedDate;
        this.registerService = registerService;
        this.updateService = updateService;
        this.isVisible = isVisible;
        this.onOutsidePressed = onOutsidePressed;
        this.carInfoForHeader = carInfoForHeader;
        this.addServiceState = addServiceState;
        this.selectedReminderData = selectedReminderData;
        this.onKilometerValueChange = onKilometerValueChange;
        this.onDescriptionValueChange = onDescriptionValueChange;
        this.onServiceItemPress = onServiceItemPress;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }
}
