/*
 * Bundles three collaborators into public final fields that the constructor assigns once, with no
 * null checks: two sibling mappers for buttons and icons, and a CalendarUseCase. Callers reach
 * these collaborators directly through the fields.
 */
package ir.dorbenor.carService.data.mapper.carRoad;

import ir.dorbenor.calendar.domain.CalendarUseCase;

public final class CarRoadEntityMapper {
    public final CarRoadButtonEntityMapper carRoadButtonEntityMapper;
    public final CarRoadIconEntityMapper carRoadIconEntityMapper;
    public final CalendarUseCase calendarUseCase;

    public CarRoadEntityMapper(CarRoadButtonEntityMapper carRoadButtonEntityMapper, CarRoadIconEntityMapper carRoadIconEntityMapper, CalendarUseCase calendarUseCase) {
        this.carRoadButtonEntityMapper = carRoadButtonEntityMapper;
        this.carRoadIconEntityMapper = carRoadIconEntityMapper;
        this.calendarUseCase = calendarUseCase;
    }
}
