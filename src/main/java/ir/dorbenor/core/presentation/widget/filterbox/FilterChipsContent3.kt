package ir.dorbenor.core.presentation.widget.filterbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ButtonComponents

class FilterChipsContent3(
    private val classId: Int,
    private val modifier: Modifier,
    private val title: String,
    private val isSelected: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() = when (classId) {
        0 -> ButtonComponents.FilterChips(
            modifier,
            title,
            isSelected,
            onClick,
        )

        else -> ButtonComponents.InsuranceCounselingCarPrice(
            modifier,
            title,
            isSelected,
            onClick,
        )
    }
}
