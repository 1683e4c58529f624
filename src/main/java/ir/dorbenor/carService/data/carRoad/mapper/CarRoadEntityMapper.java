/*
 * Bundles the button and icon mappers, both required non-null, with a calendar use case. It sits
 * below CarRoadDataMapper in the mapper chain and defines no mapping methods of its own.
 */
package ir.dorbenor.carService.data.carRoad.mapper;

import ir.dorbenor.calendar.domain.CalendarUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class CarRoadEntityMapper {

    public final CarRoadButtonEntityMapper carRoadButtonEntityMapper;

    public final CarRoadIconEntityMapper carRoadIconEntityMapper;

    public final CalendarUseCase calendarUseCase;

    public CarRoadEntityMapper(CarRoadButtonEntityMapper carRoadButtonEntityMapper, CarRoadIconEntityMapper carRoadIconEntityMapper, CalendarUseCase calendarUseCase) {
        Intrinsics.checkNotNullParameter(carRoadButtonEntityMapper, "carRoadButtonEntityMapper");
        Intrinsics.checkNotNullParameter(carRoadIconEntityMapper, "carRoadIconEntityMapper");
        this.carRoadButtonEntityMapper = carRoadButtonEntityMapper;
        this.carRoadIconEntityMapper = carRoadIconEntityMapper;
        // Only the two mapper arguments are null-checked; calendarUseCase is stored as given, so a
        // null is accepted.
        this.calendarUseCase = calendarUseCase;
    }
}
