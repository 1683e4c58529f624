/*
 * Shows one debt's detail items in a bottom sheet, with a fixed footer that holds the selected
 * total price, the selected count and a confirm button. A single Transition over SheetState
 * animates the list height, corner radius and background color together. A nested-scroll
 * connection on the sheet's Box is the only thing that writes that state, so scrolling moves the
 * sheet between collapsed and expanded. The footer is drawn over the bottom of the list, and a
 * trailing spacer lets the last items scroll clear of it. TitleColonValue draws the footer's label
 * and value pairs.
 */
package ir.dorbenor.debts.presentation.widget.debtDetail

import android.graphics.Bitmap
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.res.CoreStringsFormattedPrice
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus
import ir.dorbenor.debts.presentation.model.PenaltyImageDialogState

/**
 * Public because the footer needs the same height here and in the list's trailing spacer, which
 * adds 100dp to it.
 */
val DEBT_DETAIL_SHEET_FOOTER_HEIGHT: Dp = 142.dp

private const val SHEET_RADIUS_TRANSITION_DURATION_MILLIS = 200

private const val SHEET_BACKGROUND_TRANSITION_DURATION_MILLIS = 200

/**
 * Alpha applied to iGreyDarkest for the collapsed background; the expanded sheet uses opaque
 * iWhite.
 */
private const val COLLAPSED_SHEET_BACKGROUND_ALPHA = 0.3F

@Composable
fun BoxScope.DebtDetailSheet(
    isVisible: Boolean = false,
    title: String = "جزییات بدهی",
    state: DebtState?,
    debtType: String?,
    penaltyImageDialogState: PenaltyImageDialogState,
    selectedItemsCount: String,
    selectedItemsPrice: Int,
    onOutsidePressed: () -> Unit,
    onExpandMoreDetail: (String?, String) -> Unit,
    onCheckBoxPressed: (String?, String, Boolean) -> Unit,
    onButtonPressed: () -> Unit,
    isAllItemsSelected: IndeterminateCheckboxStatus?,
    onSelectAllPressed: (String?, IndeterminateCheckboxStatus) -> Unit,
    currency: String,
    formatPrice: (Int) -> Any
) {
    val colors = LocalColors.current
    // Kept as a float in dp units so the expanded list height can be exactly one screen tall.
    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()

    // Starts collapsed and survives recomposition; only onPostScroll below assigns it, and that
    // triggers the transition.
    var currentSheetState by remember { mutableStateOf(SheetState.Collapsed) }
    val sheetTransition: Transition<SheetState> =
        updateTransition(targetState = currentSheetState, label = "sheet transition")
    // A damping ratio below 1 lets the height overshoot slightly before it settles, while the
    // corner radius and color use a short linear tween.
    val sheetListHeight: Dp by sheetTransition.animateDp(
        transitionSpec = { spring(stiffness = 100F, dampingRatio = 0.75F) }
    ) { sheetState: SheetState ->
        when (sheetState) {
            SheetState.Expanded -> screenHeight.dp

            SheetState.Collapsed -> {
                when {
                    // For example, two items give 450dp and five items give 540dp; a null state
                    // also falls to 540dp.
                    state != null && state.detailList.size < 3 -> 450.dp

                    else -> 540.dp
                }
            }
        }
    }
    // The lambda parameter named state here is a SheetState and shadows the DebtState parameter
    // only inside this block.
    val sheetBorderRadius: Dp by sheetTransition.animateDp(
        transitionSpec = {
            tween(
                SHEET_RADIUS_TRANSITION_DURATION_MILLIS, 0,
                FastOutLinearInEasing
            )
        }
    ) { state ->
        when (state) {
            SheetState.Expanded -> 0.dp
            // Rounded corners only while collapsed; the expanded sheet fills the screen with
            // square corners.
            SheetState.Collapsed -> UiConstant.BorderRadiusMedium.dp
        }
    }
    val sheetBackgroundColor: Color by sheetTransition.animateColor(
        transitionSpec = {
            tween(
                SHEET_BACKGROUND_TRANSITION_DURATION_MILLIS, 0,
                FastOutLinearInEasing
            )
        }
    ) { state ->
        when (state) {
            SheetState.Expanded -> colors.iWhite
            SheetState.Collapsed -> colors.iGreyDarkest.copy(COLLAPSED_SHEET_BACKGROUND_ALPHA)
        }
    }
    // False both when state is null and when its list is empty.
    val hasItems = !state?.detailList.isNullOrEmpty()
    // The non-null assertion is reached only after hasItems is true, which already proves state
    // and detailList are non-null, so the short-circuit keeps it from throwing.
    val hasMultipleItems = hasItems && state?.detailList?.size!! > 1
    // True only for exactly one item whose isExpanded flag is set.
    val hasSingleExpandedItem = hasItems && state != null &&
        state.detailList.size == 1 && state.detailList[0].isExpanded
    val listState = rememberLazyListState()
    val footerBackgroundColor = colors.iWhite

    // Collapses the sheet when scrolling down at the top of the list, expands it otherwise.
    val nestedScrollConnection = remember {
        // Built once by remember with no keys; it writes through the delegated currentSheetState
        // and reads the remembered listState, so it stays tied to this composition.
        object : NestedScrollConnection {

            /**
             * Consumes nothing before the list scrolls, so the list always gets the full drag
             * first.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                return Offset.Zero
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Runs after the list consumed what it could. A positive available.y is leftover
                // downward drag the list could not use, for example a 30px pull while item 0 is
                // the first visible item, which collapses the sheet. Any other post-scroll,
                // including upward drags or drags the list fully consumed, expands it.
                currentSheetState =
                    when {
                        available.y > 0f && listState.firstVisibleItemIndex == 0 -> {
                            SheetState.Collapsed
                        }

                        else -> SheetState.Expanded
                    }
                // Returning zero passes any leftover on to ancestors unchanged.
                return Offset.Zero
            }

            /**
             * Flings are not intercepted; only drag deltas change the sheet state.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                return Velocity.Zero
            }

            override suspend fun onPostFling(
                consumed: Velocity,
                available: Velocity
            ): Velocity {
                return Velocity.Zero
            }
        }
    }

    BottomSheetTemplate(
        isVisible = isVisible,
        borderRadius = sheetBorderRadius,
        backgroundColor = sheetBackgroundColor,
        onOutsidePressed = onOutsidePressed
    ) {
        // BottomCenter alignment anchors the animated list and the footer to the sheet's bottom
        // edge, and nestedScroll here receives the LazyColumn's scroll events as their parent.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .nestedScroll(nestedScrollConnection),
            contentAlignment = Alignment.BottomCenter
        ) {
            // requiredHeight forces the animated height regardless of the incoming constraints, so
            // the list can grow to the full screen height.
            LazyColumn(
                modifier = Modifier
                    .requiredHeight(sheetListHeight),
                state = listState
            ) {
                // The select-all wrapper drops the tap when debtType is null; otherwise it
                // forwards debtType as the first argument.
                debtDetailItems(
                    state = state,
                    hasMultipleItems = hasMultipleItems,
                    hasSingleExpandedItem = hasSingleExpandedItem,
                    title = title,
                    onOutsidePressed = onOutsidePressed,
                    status = isAllItemsSelected,
                    debtType = debtType,
                    onSelectAllPressed = { indeterminateStatus: IndeterminateCheckboxStatus ->
                        if (debtType != null) {
                            onSelectAllPressed(debtType, indeterminateStatus)
                        }
                    },
                    onCheckBoxPressed = onCheckBoxPressed,
                    onExpandMoreDetail = onExpandMoreDetail
                )
                item {
                    // 142dp plus 100dp gives 242dp of empty space, so the last real item can
                    // scroll above the footer that overlaps the list.
                    Spacer(Modifier.requiredHeight(DEBT_DETAIL_SHEET_FOOTER_HEIGHT + 100.dp))
                }
            }

            // Both the visible flag and a non-null bitmap are needed before the dialog is
            // composed.
            if (penaltyImageDialogState.isVisible) {
                val image = penaltyImageDialogState.image
                if (image != null) {
                    // Dismissing reports false back to the dialog state's onDismissDialog
                    // callback.
                    PenaltyImageDialog(
                        image = image,
                        onDismiss = { penaltyImageDialogState.onDismissDialog(false) }
                    )
                }
            }
            // Declared after the list so it is drawn on top of it, and its opaque white background
            // hides the list rows underneath.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(DEBT_DETAIL_SHEET_FOOTER_HEIGHT)
                    .align(Alignment.BottomCenter)
                    .background(
                        color = footerBackgroundColor,
                        shape = RectangleShape
                    ),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Divider()
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // formatPrice returns Any, so its result is turned into a string before being
                    // joined with the currency.
                    TitleColonValue(
                        title = "مبلغ",
                        value = CoreStringsFormattedPrice(
                            formatPrice(selectedItemsPrice).toString(),
                            currency
                        ),
                        color = colors.iGreenDark
                    )
                    // The weighted spacer takes all the free width, pushing the count to the
                    // opposite end of the row from the price.
                    Spacer(modifier = Modifier.weight(1F))
                    TitleColonValue(
                        title = "تعداد",
                        value = selectedItemsCount
                    )
                }
                CustomFillButton(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    onClick = { onButtonPressed() },
                    enabled = true,
                    text = "تایید و ادامه"
                )
            }
        }
    }
}

/**
 * Shows the penalty bitmap in a CustomDialog created with dismissible set to false, and passes
 * onDismiss through to that dialog.
 */
@Composable
fun PenaltyImageDialog(
    image: Bitmap,
    onDismiss: () -> Unit
) {
    CustomDialog(
        onDismiss = onDismiss,
        dismissible = false
    ) {
        Image(bitmap = image.asImageBitmap(), contentDescription = null)
    }
}

/**
 * Draws the value before its "title: " label in one row, with an 8dp gap between them.
 */
@Composable
fun TitleColonValue(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    color: Color = LocalColors.current.iGreyDarkest
) {
    // Only the value text takes the color argument; the label always uses iGreyDarkest in semibold
    // contentSmall.
    val typography = LocalTypography.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RTLText(
            text = value,
            style = typography.content.copy(
                color = color
            )
        )
        Spacer(modifier = Modifier.requiredWidth(8.dp))
        RTLText(
            text = "$title: ",
            style = typography.contentSmall.copy(
                color = LocalColors.current.iGreyDarkest,
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}
