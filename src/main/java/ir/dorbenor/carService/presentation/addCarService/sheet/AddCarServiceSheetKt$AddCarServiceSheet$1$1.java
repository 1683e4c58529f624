/*
 * A two-argument function object captures the sheet's values and callbacks once, in its
 * constructor. When it is invoked with a Composer and a flag word, it either skips or passes every
 * captured value except the two dirty words to AddCarServiceSheetKt.AddServiceSheetContent. The
 * two dirty words are shifted and masked into the two flag words that AddServiceSheetContent
 * receives. All fields are final, so only the Composer and the incoming flag word differ between
 * invocations.
 */
package ir.dorbenor.carService.presentation.addCarService.sheet;

import androidx.compose.runtime.Composer;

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

public final class AddCarServiceSheetKt$AddCarServiceSheet$1$1 extends Lambda implements Function2 {
    public final String license;
    public final String carServiceId;
    public final CarServiceModel currentCarService;
    public final List selectedServiceTypes;
    public final Function1 isServiceTypesSheetVisible;
    public final Function1 isCalendarSheetVisible;
    public final Function1 isRemindServiceSheetVisible;
    public final CalendarDay currentSelectedDate;
    public final Function0 onOutsidePressed;
    public final CarInfoForSheetHeaderModel carInfoForHeader;
    public final AddServiceData addServiceState;
    public final RemindOption selectedReminderData;
    public final Function1 onKilometerValueChange;
    public final Function1 onDescriptionValueChange;
    public final Function1 onServiceItemPress;
    /**
     * Flag word from the enclosing call. Shifting it right by 3 moves each bit group one 3-bit
     * slot lower before masking.
     */
    public final int dirty;
    /**
     * Feeds both outgoing flag words: shifted left by 18 into the first and right by 12 into the
     * second.
     */
    public final int dirty1;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip test. With a changedArg of 6, 6 & 0xb is 2, so the body is skipped when the
        // composer is skipping. With 3, 3 & 0xb is 3, so the content always runs.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Remap the parent's changed flags onto the content's parameter slots
            int shifted = dirty >> 3;
            // Only bits that land under 0xe000000 or 0x70000000 are kept. For example, dirty1 =
            // 0x380 gives 0xe000000.
            int shiftedLeft = dirty1 << 18;
            // For example, dirty1 = 0xe000 gives 0xe, which the 0xe mask keeps in the second word.
            int shiftedRight = dirty1 >> 12;
            // The first word keeps the bits of shifted under 0xe, 0x70, 0xe000, 0x70000 and
            // 0x380000, and drops its bits under 0x380 and 0x1c00. It always sets 0x1001200,
            // whatever dirty holds. For example, dirty = 0x70 with dirty1 = 0 gives 0x100120e.
            AddCarServiceSheetKt.AddServiceSheetContent(license, carServiceId, currentCarService,
                    selectedServiceTypes, isServiceTypesSheetVisible, isCalendarSheetVisible,
                    isRemindServiceSheetVisible, currentSelectedDate, onOutsidePressed, carInfoForHeader,
                    addServiceState, selectedReminderData, onKilometerValueChange, onDescriptionValueChange,
                    onServiceItemPress, composer,
                    shifted & 0x380000 | (shifted & 0xe | 0x1001200 | shifted & 0x70 | shifted & 0xe000
                    | shifted & 0x70000) | shiftedLeft & 0xe000000 | shiftedLeft & 0x70000000,
                    shiftedRight & 0x380 | (shiftedRight & 0xe | shiftedRight & 0x70) | shiftedRight & 0x1c00
                    | shiftedRight & 0xe000, 0);
        }
        return Unit.INSTANCE;
    }

    public AddCarServiceSheetKt$AddCarServiceSheet$1$1(String license, String carServiceId,
            CarServiceModel currentCarService, List selectedServiceTypes, Function1 isServiceTypesSheetVisible,
            Function1 isCalendarSheetVisible, Function1 isRemindServiceSheetVisible, CalendarDay currentSelectedDate,
            Function0 onOutsidePressed, CarInfoForSheetHeaderModel carInfoForHeader, AddServiceData addServiceState,
            RemindOption selectedReminderData, Function1 onKilometerValueChange, Function1 onDescriptionValueChange,
            Function1 onServiceItemPress, int dirty, int dirty1) {
        // Arity 2 matches invoke's Composer and flag arguments.
        super(2);
        this.license = license;
        this.carServiceId = carServiceId;
        this.currentCarService = currentCarService;
        this.selectedServiceTypes = selectedServiceTypes;
        this.isServiceTypesSheetVisible = isServiceTypesSheetVisible;
        this.isCalendarSheetVisible = isCalendarSheetVisible;
        this.isRemindServiceSheetVisible = isRemindServiceSheetVisible;
        this.currentSelectedDate = currentSelectedDate;
        this.onOutsidePressed = onOutsidePressed;
        this.carInfoForHeader = carInfoForHeader;
        this.addServiceState = addServiceState;
        this.selectedReminderData = selectedReminderData;
        this.onKilometerValueChange = onKilometerValueChange;
        this.onDescriptionValueChange = onDescriptionValueChange;
        this.onServiceItemPress = onServiceItemPress;
        this.dirty = dirty;
        this.dirty1 = dirty1;
    }
}
