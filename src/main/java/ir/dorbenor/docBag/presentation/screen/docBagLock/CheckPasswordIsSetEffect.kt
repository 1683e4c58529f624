/*
 * Asks the lock view model whether a password is set, once per entry into composition, because the
 * LaunchedEffect key Unit never changes.
 */
package ir.dorbenor.docBag.presentation.screen.docBagLock

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ir.dorbenor.docBag.presentation.viewModel.docBagLock.DocBagLockViewModel

@Composable
fun CheckPasswordIsSetEffect(viewModel: DocBagLockViewModel) {
    LaunchedEffect(Unit){
        viewModel.checkIfPasswordIsSet()
    }

}
