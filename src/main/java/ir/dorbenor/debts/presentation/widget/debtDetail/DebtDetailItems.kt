/*
 * Adds the detail sheet's rows to a LazyListScope in a fixed order: a header, an optional
 * select-all row, then one keyed entry per item of state.detailList. Every press is only reported
 * upward, with debtType and the item id. The checked and expanded flags come back through state,
 * so the rows hold no state of their own.
 */
package ir.dorbenor.debts.presentation.widget.debtDetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.util.thousandSeparator
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleCheckBox
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetHeader
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus

/** The detail sheet's height: part of the screen, or all of it once the list is scrolled. */
enum class SheetState { Collapsed, Expanded }

/**
 * The detail sheet's rows: its header, a select-all row when the type has several items, then
 * one row per item (checkbox, title, price; pressing the title shows or hides its details, and a
 * fine with an image offers it).
 */
internal fun LazyListScope.debtDetailItems(
    state: DebtState?,
    hasMultipleItems: Boolean,
    hasSingleExpandedItem: Boolean,
    title: String,
    onOutsidePressed: () -> Unit,
    status: IndeterminateCheckboxStatus?,
    debtType: String?,
    onSelectAllPressed: (IndeterminateCheckboxStatus) -> Unit,
    onCheckBoxPressed: (String?, String, Boolean) -> Unit,
    onExpandMoreDetail: (String?, String) -> Unit,
) {
    item { BottomSheetHeader(title = title, onDismiss = onOutsidePressed) }
    if (hasMultipleItems) {
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null status draws as Unchecked. The press asks for the opposite of Checked:
                // Checked becomes Unchecked, while any other status, or null, becomes Checked.
                SimpleCheckBox(
                    status = status ?: IndeterminateCheckboxStatus.Unchecked,
                    onCheck = {
                        onSelectAllPressed(
                            if (status == IndeterminateCheckboxStatus.Checked) IndeterminateCheckboxStatus.Unchecked
                            else IndeterminateCheckboxStatus.Checked
                        )
                    }
                )
                RTLText(text = "انتخاب همه")
            }
        }
    }
    // A null state yields no item rows. Ids serve as lazy list keys, so they must be unique within
    // the list.
    items(state?.detailList.orEmpty(), key = { it.id }) { detail ->
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Disabled only when isPayable is false; null counts as payable. The press sends
                // the negated isChecked, for example true for an unchecked item.
                SimpleCheckBox(
                    checked = detail.isChecked,
                    enabled = detail.isPayable != false,
                    onClick = { onCheckBoxPressed(debtType, detail.id, !detail.isChecked) }
                )
                // Pressing the title block reports the item for expanding or collapsing; the
                // checkbox and the price lie outside it.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .noRippleClickable { onExpandMoreDetail(debtType, detail.id) }
                ) {
                    RTLText(text = detail.title, style = LocalTypography.current.contentBold)
                    RTLText(text = detail.description, style = LocalTypography.current.contentSmall)
                }
                RTLText(text = "${thousandSeparator(detail.price.toString())} ریال", color = LocalColors.current.iGreenDark)
            }
            // hasSingleExpandedItem forces every row's details open, regardless of the row's own
            // isExpanded flag.
            if (detail.isExpanded || hasSingleExpandedItem) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    detail.secondDescription?.let { RTLText(text = it, style = LocalTypography.current.contentSmall) }
                    // Each extra detail prints as key and value, with a null value shown as a
                    // dash.
                    detail.extraDetails.forEach { (key, value) ->
                        RTLText(text = "$key: ${value ?: "-"}", style = LocalTypography.current.contentSmall)
                    }
                    // hasImage is nullable, and only true shows the image button. The button
                    // passes the item's penalty inquiry id and serial id to the item's own
                    // callback.
                    if (detail.hasImage == true) {
                        CustomTextButton(
                            text = "مشاهده تصویر",
                            onClick = { detail.onShowPenaltyImagePressed(detail.policePenaltyInquiryId, detail.serialId) }
                        )
                    }
                }
            }
            // Alert messages show under every item, whether or not its details are open.
            detail.alertMessages.forEach { RTLText(text = it.text, color = LocalColors.current.iErrorColor) }
        }
        // Each item entry ends with a divider, including the last.
        Divider()
    }
}
