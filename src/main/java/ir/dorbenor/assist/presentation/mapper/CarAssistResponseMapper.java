/*
 * Converts a whole response by running each item of its data list through CarAssistMapper, in list
 * order. The results are wrapped in an immutable list for the presentation model.
 */
package ir.dorbenor.assist.presentation.mapper;

import ir.dorbenor.assist.data.model.CarAssistResponseDto;
import ir.dorbenor.assist.presentation.model.CarAssistResponse;
import ir.dorbenor.core.data.mapper.Mapper;

import java.util.stream.Collectors;

import kotlinx.collections.immutable.ExtensionsKt;

public final class CarAssistResponseMapper implements Mapper<CarAssistResponseDto, CarAssistResponse> {
  public final CarAssistMapper carAssistMapper;

  public CarAssistResponseMapper(CarAssistMapper carAssistMapper) {
    this.carAssistMapper = carAssistMapper;
  }

  @Override
  public CarAssistResponse map(CarAssistResponseDto input) {
    // An empty data list gives a response with an empty list; a null one throws
    // NullPointerException.
    var mappedAssist =
        input.getData().stream().map(carAssistMapper::map).collect(Collectors.toList());
    return new CarAssistResponse(ExtensionsKt.toImmutableList(mappedAssist));
  }
}
