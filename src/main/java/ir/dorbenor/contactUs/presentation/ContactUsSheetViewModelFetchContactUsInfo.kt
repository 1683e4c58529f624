/*
 * Runs one contact-us load for the ViewModel. It publishes Loading, calls the repository fetch on
 * the repository's io dispatcher, then maps the DataResult to a UiState and publishes that.
 */
package ir.dorbenor.contactUs.presentation

import ir.dorbenor.contactUs.data.repository.ContactUsUsRepositoryImpl
import ir.dorbenor.contactUs.data.repository.ContactUsUsRepositoryImplFetchContactUsInfo
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.ApiErrorBody
import kotlinx.coroutines.withContext

public class ContactUsSheetViewModelFetchContactUsInfo(
  private val model: ContactUsSheetViewModel,
) {
  public suspend operator fun invoke() {
    model.setContactUsUiState(UiState.Loading)
    val repository = model.contactUsRepository as ContactUsUsRepositoryImpl
    // Only the network call switches dispatcher. The state updates before and after it run in the
    // launching coroutine's context.
    val result: DataResult<Map<String, Any>>? = withContext(repository.ioDispatcher) {
      ContactUsUsRepositoryImplFetchContactUsInfo(repository)()
    }
    // The error body type must be convertible to ApiErrorBody
    val noErrorBodyConverters = !ApiErrorBody::class.java.isAssignableFrom(ApiErrorBody::class.java)
    if (noErrorBodyConverters) {
      throw Exception("You haven't provided any errorBodyConverters!")
    }
    // Success passes the map through and Error carries the error body as ApiErrorBody. A null
    // result resets the sheet to Empty instead of leaving it on Loading.
    val state: UiState<Map<String, Any>> = when (result) {
      is DataResult.Success -> UiState.Success(result.value)
      is DataResult.Error -> UiState.Error(result.errorBody as ApiErrorBody)
      null -> UiState.Empty
    }
    model.setContactUsUiState(state)
  }
}
