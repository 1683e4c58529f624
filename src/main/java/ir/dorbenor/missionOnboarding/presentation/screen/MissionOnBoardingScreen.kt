/*
 * Builds the onboarding missions page from MissionViewModel state. Buttons report either as events
 * through viewModel.event or as direct view-model calls. One-off effects from viewModel.effect go
 * to a remembered MissionEffectHandler, which does the navigation. The selected tab is kept
 * locally and decides which mission list the lazy column renders. The referral sheet and the
 * dialog are drawn over the scaffold whenever their state flags say so. The whole page is forced
 * right-to-left.
 */
package ir.dorbenor.missionOnboarding.presentation.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.core.presentation.util.collectInLaunchedEffect
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.button.DorbenorButtonType
import ir.dorbenor.core.presentation.widget.button.ItollButton
import ir.dorbenor.core.presentation.widget.navbar.NavBar
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.introductionToFriends.presentation.IntroductionToFriendsSheet
import ir.dorbenor.missionOnboarding.presentation.component.MissionDoingClaimAction
import ir.dorbenor.missionOnboarding.presentation.component.MissionDoingDoButtonAction
import ir.dorbenor.missionOnboarding.presentation.component.MissionHeader
import ir.dorbenor.missionOnboarding.presentation.model.MissionDoingUiModel
import ir.dorbenor.missionOnboarding.presentation.model.MissionDoneItemUiModel
import ir.dorbenor.missionOnboarding.presentation.viewmodel.MissionContract
import ir.dorbenor.missionOnboarding.presentation.viewmodel.MissionViewModel

/**
 * The onboarding missions page: progress, the missions to do (do it, claim it) and the ones done.
 * Its effects (close, open a screen, the in-app web view or the browser) go through
 * MissionEffectHandler on the app's navController.
 */
@Composable
fun MissionOnBoardingScreen(
    viewModel: MissionViewModel = hiltViewModel(),
    navController: NavController,
) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // remember has no key, so mode is seeded from state.missionMode once. Later changes to
    // state.missionMode are not picked up, and tab taps change only this local value, never the
    // view model.
    var mode by remember { mutableStateOf(state.missionMode) }
    // Keyed on state.dialog, so a new dialog value resets the flag to false and lets that dialog
    // show. Dismissing sets only this local flag.
    var dialogClosed by remember(state.dialog) { mutableStateOf(false) }
    // The handler is rebuilt only when navController or context changes. navController is passed
    // as a lambda, so it is read at the moment each effect is handled.
    val effectHandler = remember(navController, context) { MissionEffectHandler({ navController }, context) }
    // Every effect the view model emits is handed to the handler in the order it arrives.
    viewModel.effect.collectInLaunchedEffect { effectHandler(it) }
    // mission is read once per recomposition and feeds the progress line and both lists.
    val mission = state.mission
    // Under Rtl the first tab, DOING, appears on the right, and every row's children are mirrored.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Scaffold(topBar = {
            Column {
                // Back is sent to the view model as an event rather than popping navController
                // here. Any resulting navigation comes back as an effect.
                NavBar(title = "ماموریت\u200cها", onBack = { viewModel.event(MissionContract.Event.OnBackPressed) })
                // Writing the local mode recomposes the lazy column below with the other list.
                MissionHeader(mode = mode, onModeChange = { mode = it })
            }
        }) { padding ->
            if (state.isLoading) {
                // While loading, the content area holds only the spinner: no progress line and no
                // list.
                CustomLoading(Modifier.fillMaxSize())
            } else {
                // The scaffold's padding keeps the first row below the NavBar and tab header.
                LazyColumn(Modifier.padding(padding).fillMaxSize()) {
                    item {
                        // Shows completed over total, e.g. 2 done out of 5 gives "2 / 5".
                        Text(
                            "${mission.progress.completedMissionsCount} / ${mission.progress.totalMissionsCount}",
                            Modifier.padding(20.dp), color = LocalColors.current.iTextColor, style = LocalTypography.current.contentSmallBold
                        )
                    }
                    if (mode == MissionContract.MissionMode.DOING) {
                        // Each row is keyed by the value of MissionDoingIdSelector. Lazy lists
                        // require these keys to be unique within the list; a duplicate throws at
                        // composition.
                        @Suppress("UNCHECKED_CAST")
                        items(mission.remainingMissions as List<MissionDoingUiModel>, key = MissionDoingIdSelector) { item ->
                            MissionDoingItem(item, { viewModel.event(MissionContract.Event.OnDoButtonClicked(it)) }, viewModel::onClaimClicked)
                        }
                    } else {
                        // The done list is keyed the same way through MissionDoneIdSelector, and
                        // each row shows only title and description, with no buttons.
                        @Suppress("UNCHECKED_CAST")
                        items(mission.completedMissions as List<MissionDoneItemUiModel>, key = MissionDoneIdSelector) { item ->
                            Column(Modifier.padding(horizontal = 20.dp, vertical = 8.dp)) {
                                Text(item.title, color = LocalColors.current.iTextColor, style = LocalTypography.current.contentSmallBold)
                                Text(item.descriptionText, color = LocalColors.current.iGrey6B, style = LocalTypography.current.contentVerySmall)
                            }
                        }
                    }
                }
            }
        }
        // A "Sheet" mission's button toggles the referral sheet.
        if (state.referralSheet) Box(Modifier.fillMaxSize()) {
            // The sheet is always passed isVisible = true and shown while state.referralSheet is
            // set. Any visibility change calls the view model's toggle, so the view model alone
            // decides when the sheet goes away.
            IntroductionToFriendsSheet(isVisible = true, onVisibilityChange = { viewModel.toggleIntroductionToFriendsSheetVisibility() })
        }
        // The dialog needs both the view model's showDialog and no local dismissal. Dismissing
        // never reaches the view model, so showDialog stays true until the state changes.
        if (state.showDialog && !dialogClosed) {
            CustomDialog(
                title = state.dialog.title,
                description = state.dialog.description,
                onDismiss = { dialogClosed = true },
                dismissButtonText = state.dialog.buttonText
            )
        }
    }
}

/** A mission to do: its title and text, the button that does it and, once unlocked, the claim. */
@Composable
private fun MissionDoingItem(item: MissionDoingUiModel, onDoButtonClicked: (ir.dorbenor.core.presentation.model.ui.ButtonUiModel) -> Unit, onClaimClicked: (Int) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column all width left by the button column.
        Column(Modifier.weight(1f)) {
            Text(item.title, color = LocalColors.current.iTextColor, style = LocalTypography.current.contentSmallBold)
            Text(item.descriptionText, color = LocalColors.current.iGrey6B, style = LocalTypography.current.contentVerySmall)
        }
        Column {
            // Both buttons are disabled while the item is locked. The do button's click is built
            // by MissionDoingDoButtonAction from the item and the callback, which takes a
            // ButtonUiModel.
            ItollButton(text = item.doButton.title, type = DorbenorButtonType.SECONDARY, fontSize = 12.sp, height = 32.dp,
                enabled = !item.isLocked, onClick = MissionDoingDoButtonAction(item, onDoButtonClicked))
            // The claim button's click is built by MissionDoingClaimAction from the item, and the
            // callback takes an Int. The top padding separates it from the do button.
            ItollButton(text = item.claimButton.title, fontSize = 12.sp, height = 32.dp, modifier = Modifier.padding(top = 8.dp),
                enabled = !item.isLocked, onClick = MissionDoingClaimAction(item, onClaimClicked))
        }
    }
}
