/*
 * Turns API errors into error alerts shown through the alert handler. A thrown error is first
 * converted by the exception mapper and then handled like a parsed body. The top-level message and
 * each field error message get their own alert, all with the same duration.
 */
package ir.dorbenor.core.domain.usecase

import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.data.datasource.DataExceptionMapper
import ir.dorbenor.core.domain.entity.ApiErrorBody

class ShowAlertUseCase(private val alertHandler: AlertHandler, private val dataExceptionMapper: DataExceptionMapper) {
    fun apiErrorAlert(
        throwable: Throwable,
    ) {
        // Uses the overload below with its defaults: no action and 3500 ms.
        return apiErrorAlert(dataExceptionMapper.convertToApiErrorBody(throwable).map())
    }

    fun apiErrorAlert(
        apiErrorBody: ApiErrorBody?,
        actionTitle: String? = null,
        onActionTriggered: (() -> Unit)? = null,
        durationMs: Long = 3500L,
    ) {
        // Only this top-level alert carries the action, and it is skipped when the body or message
        // is null.
        apiErrorBody?.errorMessage?.let {
            alertHandler.showAlertWithDuration(
                model =
                    AlertModel(
                        message = it,
                        type = AlertType.Error,
                        actionTitle = actionTitle,
                        actionCallback = onActionTriggered,
                    ),
                durationInMillis = durationMs,
            )
        }
        // Each field's messages become separate alerts, so two fields with two messages each give
        // four alerts.
        @Suppress("UNCHECKED_CAST")
        (apiErrorBody?.errors as Map<String, List<String>>?)?.forEach { fieldErrors ->
            fieldErrors.value.forEach { singleError ->
                alertHandler.showAlertWithDuration(
                    model =
                        AlertModel(
                            message = singleError,
                            type = AlertType.Error,
                        ),
                    durationInMillis = durationMs,
                )
            }
        }
    }

    fun customAlert(alertModel: AlertModel) {
        val durationMs = 3500L
        return alertHandler.showAlertWithDuration(alertModel, durationMs)
    }
}
