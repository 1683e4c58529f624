/*
 * Shows the forget password content when isForgetPassword is true, otherwise the set password
 * intro; both forward their UI events to the view model's onEvent.
 */
package ir.dorbenor.docBag.presentation.screen.docBagLock

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dorbenor.docBag.presentation.viewModel.docBagLock.DocBagLockViewModel

@Composable
fun SetPasswordIntroContentLambda(modifier: Modifier, viewModel: DocBagLockViewModel, isForgetPassword:Boolean){
     if (isForgetPassword) {
         ForgetPasswordContent(modifier, viewModel::onEvent)
     }
    else SetPasswordIntroContent(modifier, viewModel::onEvent)

}
