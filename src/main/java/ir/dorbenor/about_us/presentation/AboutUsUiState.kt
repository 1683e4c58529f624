/*
 * Screen state for the about-us request; info starts as UiState.Empty until the view model begins
 * fetching.
 */
package ir.dorbenor.about_us.presentation

import ir.dorbenor.about_us.domain.entity.AboutUsResponse
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.UiState

internal data class AboutUsUiState(
    val info: UiState<AboutUsResponse, ApiErrorBody> = UiState.Empty
)
