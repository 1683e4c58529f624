/*
 * Called with an alert, it asks the view model's alertHandler to remove that alert.
 */
package ir.dorbenor.app.presentation

public class RemoveAlertLambda(private val dorbenorAppViewModel: DorbenorAppViewModel) : Function1<AlertModel, Unit> {

    override fun invoke(alertModel: AlertModel) {
        dorbenorAppViewModel.alertHandler.removeAlert(alertModel)
    }
}
