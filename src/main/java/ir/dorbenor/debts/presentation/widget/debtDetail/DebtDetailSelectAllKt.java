/*
 * Draws the select-all row of the debt detail sheet, with a right-to-left layout direction forced
 * for its content. It first records in a bit mask whether each argument changed. When neither
 * changed and the composer allows skipping, it skips the body. Otherwise it provides the RTL
 * direction around a content lambda that captures the checkbox status and the press callback. On
 * exit it registers a block that re-invokes this function with the same arguments when its scope
 * is invalidated.
 */
package ir.dorbenor.debts.presentation.widget.debtDetail;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.paging.HintHandler$forceSetHint$2;

import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus;
import ir.dorbenor.wallet.presentation.sheet.WalletSheetKt$RenderActions$3;

import kotlin.jvm.functions.Function1;


public abstract class DebtDetailSelectAllKt {
    public static final float DEBT_DETAIL_SHEET_SELECT_ALL_HEIGHT = 64;

    public static final void DebtDetailSelectAll(final IndeterminateCheckboxStatus indeterminateCheckboxStatus, final Function1 onCheckBoxPressed, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(indeterminateCheckboxStatus, "indeterminateCheckboxStatus");
        Intrinsics.checkNotNullParameter(onCheckBoxPressed, "onCheckBoxPressed");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-437982812);
        int changed = i;
        // Bits 1 to 3 of i describe the status argument. If the caller left them unset, the
        // composer is asked, and the mask gets 4 for changed or 2 for unchanged.
        if ((i & 14) == 0) {
            changed |= composerImpl.changed(indeterminateCheckboxStatus) ? 4 : 2;
        }
        // Bits 4 to 6 describe the callback in the same way, with 32 for changed and 16 for
        // unchanged.
        if ((i & 112) == 0) {
            changed |= composerImpl.changedInstance(onCheckBoxPressed) ? 32 : 16;
        }
        // Mask 91 keeps the bits that decide skipping. With both arguments unchanged the mask
        // holds 2 | 16 = 18, so the body can be skipped. A changed status gives 4 | 16 = 20, which
        // masks to 16, so the body runs.
        if ((changed & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Providing LayoutDirection.Rtl through the composition local lays out everything
            // inside the lambda right to left, whatever the surrounding direction is.
            CompositionLocalKt.CompositionLocalProvider(CompositionLocalsKt.LocalLayoutDirection.provides(LayoutDirection.Rtl), ComposableLambdaKt.composableLambda(composerImpl, 1879874788, new HintHandler$forceSetHint$2(27, indeterminateCheckboxStatus, onCheckBoxPressed)), composerImpl, 48);
        }
        RecomposeScopeImpl recomposeScopeImpl = composerImpl.endRestartGroup();
        // When a restart scope exists, its block re-runs this function with the original arguments
        // and flags on recomposition.
        if (recomposeScopeImpl != null) {
            recomposeScopeImpl.block = new WalletSheetKt$RenderActions$3(indeterminateCheckboxStatus, onCheckBoxPressed, i, 1);
        }
    }
}
