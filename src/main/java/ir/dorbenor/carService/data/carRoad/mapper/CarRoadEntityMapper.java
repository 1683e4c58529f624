package ir.dorbenor.carService.data.carRoad.mapper;

import ir.dorbenor.calendar.domain.CalendarUseCase;

import util.RtlTextKt;

public final class CarRoadEntityMapper {

    public final CarRoadButtonEntityMapper carRoadButtonEntityMapper;

    public final CarRoadIconEntityMapper carRoadIconEntityMapper;

    public final CalendarUseCase calendarUseCase;

    /**
     * calendarUseCase is stored without a null check, so it may be null. The button and icon
     * mapper arguments are required.
     */
    public CarRoadEntityMapper(CarRoadButtonEntityMapper carRoadButtonEntityMapper, CarRoadIconEntityMapper carRoadIconEntityMapper, CalendarUseCase calendarUseCase) {
        RtlTextKt.checkNotNullParameter(carRoadButtonEntityMapper, "carRoadButtonEntityMapper");
        RtlTextKt.checkNotNullParameter(carRoadIconEntityMapper, "carRoadIconEntityMapper");
        this.carRoadButtonEntityMapper = carRoadButtonEntityMapper;
        this.carRoadIconEntityMapper = carRoadIconEntityMapper;
        this.calendarUseCase = calendarUseCase;
    }
}
