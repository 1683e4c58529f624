/*
 * Draws the general loading content as a Compose lambda. With classId 0 it emits a centered column
 * that holds the tinted logotype, a small spacer and CustomLoading. With any other value it emits
 * a rounded white Card whose body is GeneralLoadingSingletons.lambda_1, which wraps the classId 0
 * instance, so the card variant nests the column variant. The two shared instances live in the
 * companion object, and both branches read colors from the LocalColors composition local on each
 * call.
 */
package ir.dorbenor.core.presentation.widget.loading

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.material.Card
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.BlendMode
import app.components.updateCompositeKeyHash
import app.components.materializeContent
import app.components.endLayoutGroups
import androidx.compose.ui.res.painterResource
import ir.dorbenor.core.presentation.widget.CustomLoading
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import ir.dorbenor.core.theme.AppColors
import ir.dorbenor.core.theme.AppColorsKt
import ir.dorbenor.mycarapp.R
import kotlin.jvm.internal.Lambda

/**
 * Content of the general loading dialog; [classId] 0 draws the logo with the loading
 * indicator, any other value wraps that content in a card.
 */
class GeneralLoadingContent(@JvmField val classId: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val companion = Modifier
        when (classId) {
            0 -> {
                // Masking with 0xb keeps bits 0, 1 and 3, and only a result of exactly 2 allows
                // skipping, and then only while the composer reports skipping. For example,
                // changed = 2 gives 2 and can skip, while changed = 3 or 10 gives 3 or 10 and
                // always draws.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The column fills the full width with 24 dp of padding on every side and centers
                // its children horizontally.
                val modifier = OffsetKt.padding_3ABfNKs(SizeKt.FillWholeMaxWidth, 24f)
                val horizontal = Alignment.CenterHorizontally
                val impl = composer as ComposerImpl
                // Opens the groups for the column layout, which endLayoutGroups closes at the end
                // of this branch; any early return placed between them would leave the composition
                // unbalanced.
                impl.startReplaceableGroup(-483455358)
                val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontal, impl)
                impl.startReplaceableGroup(-1323940314)
                val compoundKeyHash = impl.compoundKeyHash
                val map = impl.currentCompositionLocalScope()
                val constructor = ComposeUiNode.Constructor
                val materializer = LayoutKt.modifierMaterializerOf(modifier)
                if (impl.applier !is Applier<*>) {
                    invalidApplier()
                }
                impl.startReusableNode()
                // A layout node is created only while inserting, on first composition; on later
                // passes the existing node is reused and only its properties are updated.
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                // Measure policy and composition locals are pushed to the node through Updater,
                // which applies a value only when inserting or when it differs from the remembered
                // one.
                Updater<ComposeUiNode>(impl).set(policy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(map, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only when inserting or when it differs from the
                // remembered value, which is the same check Updater makes.
                if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                    updateCompositeKeyHash(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
                }
                materializeContent(0, materializer, SkippableUpdater(impl), impl, 2058660585)
                // The logotype is forced to exactly 120 by 32 dp by requiredWidth and
                // requiredHeight, whatever the incoming constraints. It is tinted with the theme
                // grey using SrcIn, so only its shape is kept.
                val painter = painterResource(R.drawable.ic_logotype, impl)
                val imageModifier = SizeKt.requiredWidth_3ABfNKs(SizeKt.requiredHeight_3ABfNKs(companion, 32f), 120f)
                ImageKt.Image(
                    painter, null, imageModifier, null, null, 0.0f,
                    ColorFilter.tint((impl.consume(AppColorsKt.LocalColors) as AppColors).getIGrey_0d7_KjU(), BlendMode.SrcIn),
                    impl, 440, 56
                )
                OffsetKt.Spacer(SizeKt.size_3ABfNKs(companion, 4f), impl)
                CustomLoading(null, false, impl, 0, 3)
                // Closes the node and the groups opened above, so it must stay the last call in
                // this branch.
                endLayoutGroups(impl, false, true, false, false)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The card has 12 dp corners, the theme white as its background and 40 dp of
                // horizontal padding; its body is lambda_1, so the column from the other branch is
                // drawn inside it.
                val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(12f)
                val local = AppColorsKt.LocalColors
                val white = ((composer as ComposerImpl).consume(local) as AppColors).getIWhite_0d7_KjU()
                Card(
                    OffsetKt.`padding_VpY3zN4$default`(companion, 40f, 0.0f, 2), shape, white,
                    null, 0.0f, GeneralLoadingSingletons.lambda_1, composer, 1572870, 56
                )
            }
        }
    }

    /**
     * One shared instance per variant, each wrapped once by GeneralLoadingSingletons rather than
     * allocated on every call.
     */
    companion object {
        @JvmField
        val INSTANCE = GeneralLoadingContent(0)

        @JvmField
        val CARD_INSTANCE = GeneralLoadingContent(1)
    }
}
