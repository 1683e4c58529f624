/*
 * Wraps one text string in a Compose callback of type (Composer, Int) -> Unit that draws one of
 * several text composables, chosen by classId. The string, the changed flags and classId are fixed
 * when the object is built. Each invoke passes the caller's composer through to the chosen
 * composable.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import androidx.compose.runtime.updateChangedFlags
import ir.dorbenor.carService.presentation.homeScreen.component.ServiceItemContent
import ir.dorbenor.payment.presentation.widget.MinimalLicenseRow
import ir.dorbenor.calendar.presentation.screen.CalendarWeekDayTitle

import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography



/**
 * classId picks the target: 0 and 1 both call TrailingText, 2 to 6 each call a different
 * composable, and any other value, including a negative one, falls through to
 * TextInputPlaceHolderText.
 */
class TrailingTextLambda(
    private val text: String,
    private val changed: Int,
    private val classId: Int
) : Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        when(classId){
            0 -> {
                // Each delegating branch ORs bit 1 into the stored changed value and runs the
                // result through updateChangedFlags before passing it on. These branches never
                // read the flags argument of invoke.
                TrailingText(updateChangedFlags(changed or 1), composer, text)
            }
            1 ->{
                TrailingText(updateChangedFlags(changed or 1), composer, text)
            }
            2 ->{
                CalendarWeekDayTitle(updateChangedFlags(changed or 1), composer, text)
            }
            3 ->{
                ServiceItemContent(updateChangedFlags(changed or 1), composer, text)
            }
            4 ->{
                // Nothing to redraw when the inputs are unchanged and skipping is allowed.
                if ((flags and 0xb) == 2 && composer.skipping) {
                    // Skipping returns before any composition local is read or RTLText is called.
                    composer.skipToGroupEnd()
                    return
                }
                // Branch 4 draws RTLText directly, taking its colour and typography from the
                // composition locals and overriding size to 14sp, weight to 700 and line height to
                // 22.4sp. Only the 0xe bits of changed are forwarded, so a stored changed of 0x1f
                // becomes 0xe.
                RTLText(
                    text =text,
                    textColor = composer.consume(LocalColors).iTextColor,
                    style = composer.consume(LocalTypography).contentSemiBold.copy(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        lineHeight = 22.4.sp
                    ),
                    composer = composer,
                    changed = changed and 0xe
                    )
            }
            5 ->{
                InputPLaceHolder(updateChangedFlags(changed or 1), composer, text)
            }
            6 ->{
                MinimalLicenseRow(updateChangedFlags(changed or 1), composer, text)
            }
            else -> {
                TextInputPlaceHolderText(updateChangedFlags(changed or 1), composer, text)
            }
        }
    }

}
