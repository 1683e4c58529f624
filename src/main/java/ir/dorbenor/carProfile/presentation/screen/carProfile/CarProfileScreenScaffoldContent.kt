/*
 * Lays out the car profile screen as a Scaffold whose top bar holds only a back button, with the
 * body drawn by CarProfileScreenBodyContent. onBackPress is used by the back button. Every other
 * constructor value is passed unchanged to the body, so the callback lists of the two classes have
 * to stay in step when either one changes.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfile

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dorbenor.carProfile.presentation.model.carProfile.TechnicalStatusBoxItemUiModel
import ir.dorbenor.carProfile.presentation.viewmodel.carProfile.CarProfileContract

class CarProfileScreenScaffoldContent(
    private val onBackPress: () -> Unit,
    private val state: CarProfileContract.State,
    private val onOpenFuelMenu: () -> Unit,
    private val onEditCarInfoPressed: () -> Unit,
    private val onDocumentBagPressed: () -> Unit,
    private val onPriceDetailPressed: () -> Unit,
    private val onNoFuelRecordExistPressed: () -> Unit,
    private val onMaintenanceHistoryPressed: () -> Unit,
    private val dispatcher: (CarProfileContract.Event) -> Unit,
    private val onTechnicalStatusItemPressed: (TechnicalStatusBoxItemUiModel) -> Unit,
    private val onNoTechnicalStatusRecordExistPressed: () -> Unit,
) {
    /**
     * Reads only constructor values, so every callback the body needs must be supplied when this
     * object is built.
     */
    @Composable
    fun Content() {
        // statusBarsPadding insets the whole scaffold, top bar included, below the system status
        // bar so nothing is drawn underneath it.
        Scaffold(
            modifier = Modifier.statusBarsPadding(),
            topBar = {
                TopAppBar(
                    title = { },
                    navigationIcon = {
                        IconButton(
                            onClick = onBackPress
                        ) {
                            // contentDescription is null, so accessibility services get no spoken
                            // label for this back button.
                            Icon(
                                imageVector = Icons.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    }
                )
            }

        ) {
            // A fresh body object is created each time this block recomposes, and it gets the
            // Scaffold's inner padding as it, which keeps the content clear of the top bar.
            CarProfileScreenBodyContent(
                state = state,
                onOpenFuelMenu = onOpenFuelMenu,
                onEditCarInfoPressed = onEditCarInfoPressed,
                onDocumentBagPressed = onDocumentBagPressed,
                onPriceDetailPressed = onPriceDetailPressed,
                onNoFuelRecordExistPressed = onNoFuelRecordExistPressed,
                onMaintenanceHistoryPressed = onMaintenanceHistoryPressed,
                dispatcher = dispatcher,
                onTechnicalStatusItemPressed = onTechnicalStatusItemPressed,
                onNoTechnicalStatusRecordExistPressed = onNoTechnicalStatusRecordExistPressed,
            ).Content(values =it )
        }

    }
}
