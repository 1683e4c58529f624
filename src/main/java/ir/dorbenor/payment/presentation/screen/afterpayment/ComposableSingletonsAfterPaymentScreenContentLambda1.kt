package ir.dorbenor.payment.presentation.screen.afterpayment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/**
 * The final list item is a fixed 120 dp spacer. It uses the same skip test as the debt items: mask
 * 0x51 against 16.
 */
object ComposableSingletonsAfterPaymentScreenContentLambda1 :
    Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        if (((changed and 0x51) != 16) || !composer.skipping) {
            Spacer(Modifier.size(120.dp), composer)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
