/*
 * Copies a server button's nine fields into a button UI model one to one, in constructor order,
 * with no conversion or defaults.
 */
package ir.dorbenor.missionOnboarding.presentation.mapper;

import ir.dorbenor.core.data.mapper.Mapper;
import ir.dorbenor.core.data.model.ui.ServerButton;
import ir.dorbenor.core.presentation.model.ui.ButtonUiModel;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonMapper implements Mapper {

  /**
   * Casts to ServerButton, so any other type throws ClassCastException, then uses the static
   * overload.
   */
  @Override
  public final Object map(Object o) {
    return map((ServerButton) o);
  }

  public static ButtonUiModel map(ServerButton input) {
    Intrinsics.checkNotNullParameter(input, "input");
    return new ButtonUiModel(input.getTitle(), input.getRouteType(), input.getRouteTarget(), input.getRouteParameters(), input.getType(), input.getBorderColor(), input.getBackgroundColor(), input.getTextColor(), input.getIconUrl());
  }

}
