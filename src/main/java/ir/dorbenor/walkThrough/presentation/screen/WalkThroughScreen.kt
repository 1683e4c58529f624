/*
 * Shows the logo and a start button whose destination depends on WalkThroughViewModel's
 * isUserAuthenticated. The button stays disabled while that value is null, that is, until the
 * token check has finished. It then leads home for true and to sign-up for false.
 */
package ir.dorbenor.walkThrough.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.mycarapp.R
import ir.dorbenor.walkThrough.presentation.viewModel.WalkThroughViewModel

/**
 * The intro page; its button leads a signed-in user home and anyone else to sign-up.
 */
@Composable
fun WalkThroughScreen(
    navController: NavController,
    viewModel: WalkThroughViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_logo_fa_with_text),
            contentDescription = "dorbenor logo",
            modifier = Modifier.width(170.dp).height(44.dp),
        )
        // Read on each recomposition and captured by onClick, so a new state value rebuilds the
        // lambda with the current answer.
        val isUserAuthenticated = uiState.value.isUserAuthenticated
        // popUpTo with inclusive also removes WalkThrough from the back stack, so Back from home
        // or sign-up doesn't return here.
        DorbenorButton(
            text = "شروع",
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
            enabled = isUserAuthenticated != null,
            onClick = {
                val route = if (isUserAuthenticated == true) {
                    "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}"
                } else {
                    "Signup"
                }
                navController.navigate(route) { popUpTo("WalkThrough") { inclusive = true } }
            },
        )
    }
}
