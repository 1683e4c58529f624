/*
 * Holds a classId and four chip arguments; invoke renders FilterChips when classId is 0 and
 * InsuranceCounselingCarPrice for every other value, passing the same arguments in the same order.
 */
package ir.dorbenor.core.presentation.widget.filterbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dorbenor.insurancecounseling.presentation.component.InsuranceCounselingCarPrice

class FilterChipsContent3(
    private val classId: Int,
    private val modifier: Modifier,
    private val title: String,
    private val isSelected: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() = when (classId) {
        0 -> FilterChips(
            modifier,
            title,
            isSelected,
            onClick,
        )

        else -> InsuranceCounselingCarPrice(
            modifier,
            title,
            isSelected,
            onClick,
        )
    }
}
