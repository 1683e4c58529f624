/*
 * Builds one horizontal row inside the text field that fills the available width, with its
 * children centred vertically. The row holds an optional leading slot, then either the editable
 * Input when value is present or a grey placeholder from defaultText, then a weighted spacer, and
 * then either the trailing slot or an arrow icon. The layout node is built by hand through the
 * composer, so each group and node opened in invoke must be closed by the calls at its end.
 */
package ir.dorbenor.core.presentation.widget.textField

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import app.components.applyCompositeKeyHash
import app.components.materializeAndStartGroup
import app.components.weight
import app.components.endGroups
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Updater
import ir.dorbenor.core.presentation.widget.RTLText
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import app.components.ResourceLoader
import ir.dorbenor.core.theme.AppColors
import ir.dorbenor.core.theme.AppColorsKt
import ir.dorbenor.core.theme.AppTypography
import ir.dorbenor.core.theme.AppTypographyKt
import ir.dorbenor.mycarapp.R

// Row inside the text field: leading slot, input (or placeholder text), spacer and trailing slot.
class CustomTextFieldRow(
    val leading: ((Composer, Int) -> Unit)?,
    val value: String?,
    val onValueChange: (String) -> Unit,
    val defaultText: String?,
    val inputModifier: Modifier,
    val isSelectMenuModeOn: Boolean?,
    val enabled: Boolean,
    val readOnly: Boolean,
    val textStyle: TextStyle,
    val isError: Boolean,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val singleLine: Boolean,
    val maxLines: Int,
    val backgroundColor: Long,
    val cursorColor: Long,
    val isCommaSeparated: Boolean,
    val maxLength: Int,
    val visualTransportation: VisualTransformation,
    val trailing: ((Composer, Int) -> Unit)?,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The row is skipped only when the changed bits mark it as unchanged and not forced, and
        // the composer allows skipping.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val vertical = Alignment.Companion.CenterVertically
            val companion = Modifier.Companion
            val fillMaxWidth = SizeKt.FillWholeMaxWidth
            val impl = composer as ComposerImpl
            impl.startReplaceableGroup(693286680)
            // Children are packed from the start and centred vertically.
            val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, impl)
            impl.startReplaceableGroup(-1323940314)
            val compoundKeyHash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalScope()
            val constructor = ComposeUiNode.Companion.Constructor
            val materializer = LayoutKt.modifierMaterializerOf(fillMaxWidth)
            if (impl.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            // On the first composition a new layout node is created, and on later compositions the
            // existing node is reused.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            // The measure policy and the resolved composition locals are written to the node on
            // every pass, so a change in either reaches the layout.
            Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is applied when the node is new or when the remembered hash differs
            // from the current one.
            if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                applyCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
            }
            // Materialises the fill-width modifier on the node and opens the group that the row's
            // children live in.
            materializeAndStartGroup(0, materializer, SkippableUpdater(impl), impl, 2058660585)
            val rowScope = RowScopeInstance
            // The leading slot has its own group, so its presence or absence does not shift the
            // groups after it.
            impl.startReplaceableGroup(215561493)
            leading?.invoke(impl, 0)
            impl.end(false)
            if (value != null) {
                impl.startReplaceableGroup(215561550)
                // A non-null isSelectMenuModeOn replaces enabled as Input's enabled flag. For
                // example, isSelectMenuModeOn = false with enabled = true gives a disabled Input,
                // and true with enabled = false gives an enabled one. Only a null flag falls back
                // to enabled.
                Input(
                    value, onValueChange, defaultText, inputModifier, isSelectMenuModeOn ?: enabled, readOnly,
                    textStyle, isError, keyboardOptions, keyboardActions, singleLine, maxLines, backgroundColor,
                    cursorColor, isCommaSeparated, maxLength, visualTransportation, impl, 0, 0
                )
                impl.end(false)
            } else {
                impl.startReplaceableGroup(215562823)
                // When value is null and defaultText is also null, nothing is drawn here, but the
                // spacer still pushes any trailing content to the end.
                if (defaultText != null) {
                    val contentSmall = (impl.consume(AppTypographyKt.LocalTypography) as AppTypography).contentSmall
                    // The placeholder style is built from the theme's contentSmall typography,
                    // using the grey-dark colour, 22.sp and FontWeight(400).
                    RTLText(
                        defaultText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                        TextStyle.`copy_p1EtxEg$default`(
                            0, 0, 16646138,
                            (impl.consume(AppColorsKt.LocalColors) as AppColors).getIGreyDark(), 0L, 0L,
                            22.sp, null, contentSmall, null, FontWeight(400), null
                        ),
                        impl, 0, 0, 65534
                    )
                }
                impl.end(false)
            }
            // The weight of 1 makes the spacer take all the width left over, which holds the
            // trailing content against the row's end edge.
            OffsetKt.Spacer(weight(rowScope, companion, 1.0f), impl)
            // A trailing slot takes priority over the arrow. The arrow appears only when
            // isSelectMenuModeOn is exactly true; false or null shows nothing.
            if (trailing != null) {
                impl.startReplaceableGroup(215563603)
                trailing.invoke(impl, 0)
                impl.end(false)
            } else if (isSelectMenuModeOn == true) {
                impl.startReplaceableGroup(215563707)
                // The arrow is forced to 20 by 20 and has no content description.
                ImageKt.Image(
                    ResourceLoader.painterResource(R.drawable.ic_solid_arrow, impl), null,
                    SizeKt.requiredSize_3ABfNKs(companion, 20f), null, null, 0.0f, null, impl, 440, 120
                )
                impl.end(false)
            } else {
                // An empty group keeps the same group structure as the other branches when neither
                // a trailing slot nor an arrow is shown.
                impl.startReplaceableGroup(215564021)
                impl.end(false)
            }
            // Closes the content, node and layout groups opened above, in the reverse order they
            // were started.
            endGroups(impl, false, true, false, false)
        }
    }
}
