/*
 * Keeps composable lambdas that are created once, so the screen can pass the same objects on each
 * recomposition. Four of them call shared PolicePenaltyScreenLambda1 instances 0 to 3, and the
 * fifth is the RowScope icon lambda.
 */
package ir.dorbenor.policePenalty.presentation.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

public object ComposableSingletonsPolicePenaltyScreen {
  public val lambda_1: @Composable () -> Unit = { PolicePenaltyScreenLambda1.instance() }

  public val lambda_2: @Composable () -> Unit = { PolicePenaltyScreenLambda1.instance1() }

  public val lambda_3: @Composable () -> Unit = { PolicePenaltyScreenLambda1.instance2() }

  public val lambda_4: @Composable () -> Unit = { PolicePenaltyScreenLambda1.instance3() }

  public val lambda_5: @Composable RowScope.() -> Unit = PolicePenaltyScreenLambda5
}
