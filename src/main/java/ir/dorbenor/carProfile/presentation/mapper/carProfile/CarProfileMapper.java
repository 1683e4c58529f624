/*
 * Assembles the full car profile screen model by handing each section of the profile DTO to its
 * own injected mapper: car box, technical status, price, road history and fuel consumption. It
 * only wires the sections together and adds no data of its own. The casts on each result require
 * every delegate to return the matching section model, or mapping throws ClassCastException.
 */
package ir.dorbenor.carProfile.presentation.mapper.carProfile;

import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.CarProfileDto;
import ir.dorbenor.carProfile.presentation.model.carProfile.CarProfileCarInfoUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.CarProfileUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.FuelConsumptionUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.MaintenanceHistoryUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.PriceRowUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.TechnicalStatusUiModel;
import ir.dorbenor.core.data.mapper.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class CarProfileMapper implements Mapper {
    public final Mapper carBoxMapper;
    public final Mapper technicalStatusMapper;
    public final Mapper carPriceMapper;
    public final Mapper roadMapper;
    public final Mapper fuelConsumptionMapper;

    /**
     * Constructor parameter names differ from the field names, and the null checks report the
     * field names.
     */
    public CarProfileMapper(Mapper carMapper,
                            Mapper statusMapper,
                            Mapper priceMapper,
                            Mapper rMapper,
                            Mapper consMapper) {
        Intrinsics.checkNotNullParameter(carMapper, "carBoxMapper");
        Intrinsics.checkNotNullParameter(statusMapper, "technicalStatusMapper");
        Intrinsics.checkNotNullParameter(priceMapper, "carPriceMapper");
        Intrinsics.checkNotNullParameter(rMapper, "roadMapper");
        Intrinsics.checkNotNullParameter(consMapper, "fuelConsumptionMapper");
        this.carBoxMapper = carMapper;
        this.technicalStatusMapper = statusMapper;
        this.carPriceMapper = priceMapper;
        this.roadMapper = rMapper;
        this.fuelConsumptionMapper = consMapper;
    }

    @Override
    public final Object map(Object o) {
        // A null input passes this cast and is rejected by the next line.
        CarProfileDto input = (CarProfileDto) o;
        Intrinsics.checkNotNullParameter(input, "input");
        // Sections are mapped in argument order, starting with the car box. roadCar's result is
        // cast to MaintenanceHistoryUiModel, so roadMapper must produce a maintenance history
        // model.
        return new CarProfileUiModel(
                (CarProfileCarInfoUiModel) carBoxMapper.map(input.carBox),
                (TechnicalStatusUiModel) technicalStatusMapper.map(input.technicalStatus),
                (PriceRowUiModel) carPriceMapper.map(input.carPrice),
                (MaintenanceHistoryUiModel) roadMapper.map(input.roadCar),
                (FuelConsumptionUiModel) fuelConsumptionMapper.map(input.fuelConsumption)
        );
    }
}
