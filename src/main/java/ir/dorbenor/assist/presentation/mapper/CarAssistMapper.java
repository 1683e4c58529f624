/*
 * Turns one assistant item from the data layer into its presentation counterpart, choosing the
 * target class from the item's type string and copying the title, icon and route fields unchanged.
 * Each branch casts the input to the DTO subclass for that type. It builds the inner payload only
 * when the item carries data, and replaces each missing text field with an empty string so a
 * payload never holds null text. CarAssistResponseMapper calls this once per item.
 */
package ir.dorbenor.assist.presentation.mapper;

import ir.dorbenor.assist.data.model.CarAssistDto;
import ir.dorbenor.assist.data.model.CarPrice;
import ir.dorbenor.assist.data.model.CarPriceDataDto;
import ir.dorbenor.assist.data.model.CarServiceDataDto;
import ir.dorbenor.assist.data.model.FuelTrackerDataDto;
import ir.dorbenor.assist.data.model.MileageDataDto;
import ir.dorbenor.assist.presentation.model.CarAssist;
import ir.dorbenor.assist.presentation.model.CarPriceData;
import ir.dorbenor.assist.presentation.model.CarServiceData;
import ir.dorbenor.assist.presentation.model.FuelTrackerData;
import ir.dorbenor.assist.presentation.model.MileageData;
import ir.dorbenor.core.data.mapper.Mapper;

import java.util.Optional;

public final class CarAssistMapper implements Mapper<CarAssistDto, CarAssist> {

  @Override
  public CarAssist map(CarAssistDto input) {
    // Switching on a String calls getType().hashCode(), so a null type throws NullPointerException
    // before any branch runs.
    switch (input.getType()) {
      case "MILEAGE":
        // The cast relies on the type string matching the runtime subclass; a mismatch throws
        // ClassCastException.
        var mileageDataDto = (MileageDataDto) input;
        return new MileageData(
            mileageDataDto.getTitle(),
            mileageDataDto.getIconUrl(),
            mileageDataDto.getRouteType(),
            mileageDataDto.getRouteTarget(),
            mileageDataDto.getRouteParameters(),
            mileageDataDto.getData() != null
                ? new ir.dorbenor.assist.presentation.model.Mileage(
                    Optional.ofNullable(mileageDataDto.getData().getMileage()).orElse(""),
                    Optional.ofNullable(mileageDataDto.getData().getDescription()).orElse(""))
                : null);
      // The price text falls back to an empty string and the price change to 0L. For data with a
      // null price and a null change, the payload becomes CarPrice("", 0L); a missing data object
      // yields a null payload instead.
      case "CAR_PRICE":
        var carPriceDto = (CarPriceDataDto) input;
        return new CarPriceData(
            carPriceDto.getTitle(),
            carPriceDto.getIconUrl(),
            carPriceDto.getRouteType(),
            carPriceDto.getRouteTarget(),
            carPriceDto.getRouteParameters(),
            carPriceDto.getData() != null
                ? new ir.dorbenor.assist.presentation.model.CarPrice(
                    Optional.ofNullable(carPriceDto.getData().getPrice()).orElse(""),
                    Optional.ofNullable(carPriceDto.getData())
                        .map(CarPrice::getPriceChange)
                        .orElse(0L))
                : null);
      case "CAR_SERVICE":
        var carServiceDto = (CarServiceDataDto) input;
        return new CarServiceData(
            carServiceDto.getTitle(),
            carServiceDto.getIconUrl(),
            carServiceDto.getRouteType(),
            carServiceDto.getRouteTarget(),
            carServiceDto.getRouteParameters(),
            carServiceDto.getData() != null
                ? new ir.dorbenor.assist.presentation.model.CarService(
                    Optional.ofNullable(carServiceDto.getData().getTitle()).orElse(""),
                    Optional.ofNullable(carServiceDto.getData().getDate()).orElse(""),
                    Optional.ofNullable(carServiceDto.getData().getMileage()).orElse(""))
                : null);
      // Every type string other than the three above lands here, and the cast throws
      // ClassCastException if the item is not a FuelTrackerDataDto.
      default:
        var fuelTrackerData = (FuelTrackerDataDto) input;
        return new FuelTrackerData(
            fuelTrackerData.getTitle(),
            fuelTrackerData.getIconUrl(),
            fuelTrackerData.getRouteType(),
            fuelTrackerData.getRouteTarget(),
            fuelTrackerData.getRouteParameters(),
            fuelTrackerData.getData() != null
                ? new ir.dorbenor.assist.presentation.model.FuelTracker(
                    Optional.ofNullable(fuelTrackerData.getData().getTitle()).orElse(""),
                    Optional.ofNullable(fuelTrackerData.getData().getDescription()).orElse(""),
                    Optional.ofNullable(fuelTrackerData.getData().getPrice()).orElse(""))
                : null);
    }
  }
}
