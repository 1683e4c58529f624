/*
 * Turns a market view DTO into the presentation response. Each result is rebuilt as an item model
 * with its own percentage details, input order is kept, and the list is then frozen as an
 * immutable list.
 */
package ir.dorbenor.marketView.presentation.mapper;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ir.dorbenor.core.data.mapper.Mapper;
import ir.dorbenor.marketView.data.model.MarketViewDto;
import ir.dorbenor.marketView.data.model.PercentageDetailsDto;
import ir.dorbenor.marketView.data.model.ResultDto;
import ir.dorbenor.marketView.presentation.model.MarketViewItemModel;
import ir.dorbenor.marketView.presentation.model.MarketViewResponse;
import ir.dorbenor.marketView.presentation.model.PercentageDetails;

import java.util.ArrayList;
import java.util.List;


import kotlinx.collections.immutable.ImmutableList;


public final class MarketViewMapper implements Mapper {

  /**
   * Generic entry point that casts to MarketViewDto, so any other type throws ClassCastException,
   * then delegates to the static overload.
   */
  @Override
  public final Object map(Object o) {
    return map((MarketViewDto) o);
  }

  public static MarketViewResponse map(MarketViewDto input) {
    Intrinsics.checkNotNullParameter(input, "input");
    List<ResultDto> result = input.getResults();
    // The results are a List, so the capacity equals their count: three results give capacity 3,
    // and an empty list yields a response with an empty list.
    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(result, 10));
    for (Object item : result) {
      ResultDto resultDto = (ResultDto) item;
      PercentageDetailsDto getPercentageDetails = resultDto.getPercentageDetails();
      // A null background color, change percentage or text color makes this constructor throw,
      // while a null icon is carried through.
      PercentageDetails details = new PercentageDetails(getPercentageDetails.getBackgroundColor(), getPercentageDetails.getIcon(), getPercentageDetails.getPriceChangePercentage(), getPercentageDetails.getTextColor());
      MarketViewItemModel marketViewItemModel = new MarketViewItemModel(resultDto.getImage(), resultDto.getModel(), details, resultDto.getPriceCurrency(), resultDto.getPriceFormatted());
      arrayList.add(marketViewItemModel);
    }
    ImmutableList marketViewItemModels = ExtensionsKt.toImmutableList(arrayList);
    MarketViewResponse marketViewResponse = new MarketViewResponse(marketViewItemModels);

    return marketViewResponse;
  }

}
