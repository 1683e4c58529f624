/*
 * Replays a HandleBackButton call with the arguments it was first given, so the Composer can
 * recompose that call on its own.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import ir.dorbenor.home.presentation.viewmodel.HomeContract
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

// Recomposes HandleBackButton with the arguments it was first called with.
class HandleBackButtonContent(
    private val uiState: HomeContract.State,
    private val homeViewModel: HomeViewModel,
    private val mainBottomSheetState: ModalBottomSheetState,
    private val isDrawerOpen: Boolean,
    private val finishMainActivity: () -> Unit,
    private val closeDrawer: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming Int is not used; the flags come from the captured changed value instead.
     */
    override fun invoke(composer: Composer, num: Int) {
        // Setting the lowest bit marks the call as forced, and updateChangedFlags adjusts the
        // stored flags before they are reused in a new pass.
        HandleBackButton(
            this.uiState,
            this.homeViewModel,
            this.mainBottomSheetState,
            this.isDrawerOpen,
            this.finishMainActivity,
            this.closeDrawer,
            composer,
            updateChangedFlags(this.changed or 1)
        )
    }
}
