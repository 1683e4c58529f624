/*
 * Applies two-argument screen callbacks to view model state, with the numeric id choosing the
 * branch. Each branch casts the receiver to the view model that branch expects and updates its
 * state flow. The notification branch changes one field. The debt branches recompute the top and
 * other debt maps, the invoices map and the detail sheet data, then publish them in one update. Id
 * 1 and every unlisted id both go through updateCostOrInvoiceSelectionList, which branches on
 * classId again.
 */
package ir.dorbenor.notifications.presentation.screen

import androidx.lifecycle.ViewModel

import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus
import ir.dorbenor.notifications.presentation.NotificationsViewModel
import ir.dorbenor.payment.presentation.viewModel.AfterPaymentViewModel

import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.update

/**
 * Function reference shared by several screen callbacks; [classId] selects the callback:
 * 0 sets the visible drop-down notification, 1 handles a debt item checkbox press,
 * 2 toggles a debt detail's expanded state and any other id handles the debt detail sheet's select-all press.
 */
class NotificationsScreenReference(
  private val classId: Int,
  private val receiver: ViewModel,
) : (Any?, Any?) -> Unit
{

  // Arguments are untyped and cast per branch. A receiver or argument of an unexpected type throws
  // ClassCastException at its cast, and so does a null argument at a non-nullable cast.
  override fun invoke(first: Any?, second: Any?)
  {
    when (classId) {
      0 -> {
        // Accepting any Number lets the id arrive boxed as Int or Long; toInt narrows it.
        val notificationId = (first as Number).toInt()
        val isVisible = second as Boolean
        (receiver as NotificationsViewModel)._mutableState.update {
          // Hiding clears the field whatever id is passed. Showing replaces the previous id, e.g.
          // showing 7 while 3 is open leaves only 7 open.
          it.copy(
            visibleDropDownNotificationId = if (isVisible) notificationId else null
          )
        }
      }

      1 -> updateCostOrInvoiceSelectionList(first as String, second as IndeterminateCheckboxStatus)

      2 -> {
        val debtId = first as String
        val detailId = second as String
        val model = receiver as AfterPaymentViewModel
        // The same debt and detail ids go through both maps, because the code does not look up
        // which map holds the debt.
        val updatedTopDebtsMap = AfterPaymentViewModel.updateDebtDetailsIsExpanded(
          debtId,
          detailId,
          model._uiState.value.topDebtsMap
        )
        val updatedOtherDebtsMap = AfterPaymentViewModel.updateDebtDetailsIsExpanded(
          debtId,
          detailId,
          model._uiState.value.otherDebtsMap
        )
        // Both maps change in a single copy, so observers never see one map updated without the
        // other.
        model._uiState.update {
          it.copy(
            topDebtsMap = updatedTopDebtsMap.toImmutableMap(),
            otherDebtsMap = updatedOtherDebtsMap.toImmutableMap()
          )
        }
      }

      else -> updateCostOrInvoiceSelectionList(first as String, second as IndeterminateCheckboxStatus)
    }
  }

  /**
   * Updates the debt maps, the invoices map and the debt detail sheet data for a checkbox press.
   *
   * @param identifier The identifier of the pressed debt.
   * @param state The checkbox state the press was made on.
   */
  fun updateCostOrInvoiceSelectionList(identifier: String, state: IndeterminateCheckboxStatus)
  {
    // Every branch of this method expects an AfterPaymentViewModel receiver.
    val model = receiver as AfterPaymentViewModel
    // The classId 1 path differs from the other path in three ways: the confirm-needed guard, the
    // select-all state passed for ordinal 2, and where the invoices map is converted to an
    // immutable map.
    if (classId == 1) {
      // Branches go by enum ordinal, so reordering the constants of IndeterminateCheckboxStatus
      // changes which branch a state takes.
      when (state.ordinal) {
        0, 1 -> {
          // Debts that need a confirmation are not toggled here
          if (model.uiState.value.topDebtsMap[identifier]?.confirmNeeded == true || model.uiState.value.otherDebtsMap[identifier]?.confirmNeeded == true) {
            // Returning here leaves all state untouched. The check covers both maps because the
            // debt may be in either.
            return
          }
          // In both classId paths, ordinals 0 and 1 pass updateAllItems true, while ordinal 2
          // passes false.
          val updatedTopDebtsMap = model.updateDebtsMapWith(
            previousMap = model.uiState.value.topDebtsMap,
            selectAllState = null,
            updateAllItems = true,
            itemIdentifier = identifier
          )
          val updatedOtherDebtsMap = model.updateDebtsMapWith(
            previousMap = model.uiState.value.otherDebtsMap,
            selectAllState = null,
            updateAllItems = true,
            itemIdentifier = identifier
          )
          // The top map wins. The other map is used only when the top map has no such debt or its
          // detailList is null, and the result is an empty list if neither map has one.
          val effectedDebts = updatedTopDebtsMap[identifier]?.detailList
            ?: updatedOtherDebtsMap[identifier]?.detailList.orEmpty()
          // The invoices call passes null here but emptySet() in the ordinal-2 branch; that is its
          // only difference between the two branches.
          val updatedInvoicesMap = model.updateInvoicesMapWith(null, effectedDebts, identifier).toImmutableMap()
          val debtDetailSheetData = model.updateDebtDetailSheetDataWith(null, effectedDebts)
          // All four fields are replaced in one update, so the debts, invoices and sheet stay
          // consistent with each other.
          model._uiState.update {
            it.copy(
              topDebtsMap = updatedTopDebtsMap.toImmutableMap(),
              otherDebtsMap = updatedOtherDebtsMap.toImmutableMap(),
              invoicesMap = updatedInvoicesMap,
              debtDetailSheetData = debtDetailSheetData
            )
          }
        }

        // On the item path, ordinal 2 passes no select-all state to the debt maps or to the sheet
        // data.
        2 -> {
          val updatedTopDebtsMap = model.updateDebtsMapWith(
            previousMap = model.uiState.value.topDebtsMap,
            selectAllState = null,
            updateAllItems = false,
            itemIdentifier = identifier,
          )
          val updatedOtherDebtsMap = model.updateDebtsMapWith(
            previousMap = model.uiState.value.otherDebtsMap,
            selectAllState = null,
            updateAllItems = false,
            itemIdentifier = identifier,
          )
          val effectedDebts = updatedTopDebtsMap[identifier]?.detailList
            ?: updatedOtherDebtsMap[identifier]?.detailList.orEmpty()
          val updatedInvoicesMap = model.updateInvoicesMapWith(emptySet(), effectedDebts, identifier).toImmutableMap()
          val debtDetailSheetData = model.updateDebtDetailSheetDataWith(null, effectedDebts)
          model._uiState.update {
            it.copy(
              topDebtsMap = updatedTopDebtsMap.toImmutableMap(),
              otherDebtsMap = updatedOtherDebtsMap.toImmutableMap(),
              invoicesMap = updatedInvoicesMap,
              debtDetailSheetData = debtDetailSheetData
            )
          }
        }

        else -> {
          // Any other ordinal clears both debt maps and the invoices map and removes the sheet
          // data.
          model._uiState.update {
            it.copy(
              topDebtsMap = persistentMapOf(),
              otherDebtsMap = persistentMapOf(),
              invoicesMap = persistentMapOf(),
              debtDetailSheetData = null
            )
          }
        }
      }
    }
    else {
      // Unlike the item path, this path has no confirm-needed guard, so debts that need
      // confirmation are changed here as well.
      when (state.ordinal) {
        0, 1 -> {
          val updatedTopDebtsMap = model.updateDebtsMapWith(
            previousMap = model._uiState.value.topDebtsMap,
            selectAllState = null,
            updateAllItems = true,
            itemIdentifier = identifier
          )
          val updatedOtherDebtsMap = model.updateDebtsMapWith(
            previousMap = model._uiState.value.otherDebtsMap,
            selectAllState = null,
            updateAllItems = true,
            itemIdentifier = identifier
          )
          val effectedDebts = updatedTopDebtsMap[identifier]?.detailList
            ?: updatedOtherDebtsMap[identifier]?.detailList.orEmpty()
          val updatedInvoicesMap = model.updateInvoicesMapWith(null, effectedDebts, identifier)
          val debtDetailSheetData = model.updateDebtDetailSheetDataWith(null, effectedDebts)
          model._uiState.update {
            it.copy(
              topDebtsMap = updatedTopDebtsMap.toImmutableMap(),
              otherDebtsMap = updatedOtherDebtsMap.toImmutableMap(),
              invoicesMap = updatedInvoicesMap.toImmutableMap(),
              debtDetailSheetData = debtDetailSheetData
            )
          }
        }

        2 -> {
          // Unchecked is passed both to the debt map updates and to the sheet data, where the item
          // path passes null.
          val uncheckedState = IndeterminateCheckboxStatus.Unchecked
          val updatedTopDebtsMap = model.updateDebtsMapWith(
            previousMap = model._uiState.value.topDebtsMap,
            selectAllState = uncheckedState,
            updateAllItems = false,
            itemIdentifier = identifier,
          )
          val updatedOtherDebtsMap = model.updateDebtsMapWith(
            previousMap = model._uiState.value.otherDebtsMap,
            selectAllState = uncheckedState,
            updateAllItems = false,
            itemIdentifier = identifier,
          )
          val effectedDebts = updatedTopDebtsMap[identifier]?.detailList
            ?: updatedOtherDebtsMap[identifier]?.detailList.orEmpty()
          val updatedInvoicesMap = model.updateInvoicesMapWith(emptySet(), effectedDebts, identifier)
          val debtDetailSheetData = model.updateDebtDetailSheetDataWith(uncheckedState, effectedDebts)
          model._uiState.update {
            it.copy(
              topDebtsMap = updatedTopDebtsMap.toImmutableMap(),
              otherDebtsMap = updatedOtherDebtsMap.toImmutableMap(),
              invoicesMap = updatedInvoicesMap.toImmutableMap(),
              debtDetailSheetData = debtDetailSheetData
            )
          }
        }

        else -> {
          // As on the item path, any other ordinal empties every map and drops the sheet data.
          model._uiState.update {
            it.copy(
              topDebtsMap = persistentMapOf(),
              otherDebtsMap = persistentMapOf(),
              invoicesMap = persistentMapOf(),
              debtDetailSheetData = null
            )
          }
        }
      }
    }
  }
}
