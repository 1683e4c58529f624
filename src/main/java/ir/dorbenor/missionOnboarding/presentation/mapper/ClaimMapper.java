/*
 * Builds a claim response from the DTO's logo, title, description and button text, and the
 * ClaimResponse constructor rejects any of them that is null.
 */
package ir.dorbenor.missionOnboarding.presentation.mapper;

import ir.dorbenor.core.data.mapper.Mapper;
import ir.dorbenor.missionOnboarding.data.model.ClaimResponseDto;
import ir.dorbenor.missionOnboarding.presentation.model.ClaimResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps [ClaimResponseDto] to [ClaimResponse].
 */
public final class ClaimMapper implements Mapper {

  /**
   * A null input passes the cast and is then rejected by the null check, while a wrong type fails
   * at the cast itself.
   */
  @Override
  public final Object map(Object o) {
    ClaimResponseDto input = (ClaimResponseDto) o;
    Intrinsics.checkNotNullParameter(input, "input");
    return new ClaimResponse(input.getLogo(), input.getTitle(), input.getDescription(), input.getButtonText());
  }

}
