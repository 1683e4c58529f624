/*
 * Renders one piece of text-input decoration, chosen by classId. Ids 0 and 2 emit placeholder
 * texts, and ids 1 and 3 emit the leading icons ic_national_number and ic_call. The four companion
 * instances cover each id once and are shared.
 */
package ir.dorbenor.policePenalty.presentation.screen

import androidx.compose.runtime.Composable
import ir.dorbenor.mycarapp.R
import ir.dorbenor.core.presentation.widget.TextInputPlaceHolderText
import ir.dorbenor.core.presentation.widget.TextInputLeadingIcon

public class PolicePenaltyScreenLambda1(classId: Int) {
  private val classId: Int = classId

  @Composable
  public operator fun invoke() {
    when (classId) {
      0 -> TextInputPlaceHolderText("شماره ملی مالک خودرو")
      1 -> TextInputLeadingIcon(R.drawable.ic_national_number)
      2 -> TextInputPlaceHolderText("شماره همراه مالک خودرو")
      else -> TextInputLeadingIcon(R.drawable.ic_call)
    }
  }

  public companion object {
    @JvmField
    val instance: PolicePenaltyScreenLambda1 = PolicePenaltyScreenLambda1(0)

    @JvmField
    val instance1: PolicePenaltyScreenLambda1 = PolicePenaltyScreenLambda1(1)

    @JvmField
    val instance2: PolicePenaltyScreenLambda1 = PolicePenaltyScreenLambda1(2)

    @JvmField
    val instance3: PolicePenaltyScreenLambda1 = PolicePenaltyScreenLambda1(3)
  }
}
