/*
 * Packs several composable lambda bodies into one class: the three-argument invoke casts its
 * arguments by classId and hands them to one of four typed overloads. Modifier bodies return a
 * Modifier; content bodies emit UI and return Unit, skipping when their changed bits and the
 * composer allow. Replaceable group keys and start/end nesting must stay fixed so remembered slots
 * line up across recompositions.
 */
package ir.dorbenor.home.presentation.widget.tile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.ConsumedInsetsModifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.`NodeCoordinator$updateLayerParameters$1`

import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceTypeItemUiModel
import ir.dorbenor.carwash.presentation.screen.`CarWashScreenKt$CarWashScreen$2$1`
import ir.dorbenor.home.domain.entity.homeStructure.HomeTileUiModel

import ir.dorbenor.docBag.presentation.screen.forgetPasswordCredential.ForgetPasswordContent
import ir.dorbenor.transactions.presentation.transactions.TransactionsContent

/**
 * Several composable lambda bodies sharing one class; [classId] selects the body that runs.
 */
class HomeTilesListLambda(
    private val classId: Int,
    val onHomeTileClicked: (Any?) -> Unit,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * classId 1 returns a remembered ConsumedInsetsModifier; every other id returns the given
     * modifier made clickable.
     */
    operator fun invoke(modifier: Modifier, composer: Composer): Modifier = when (classId) {
        1 -> {
            val impl = composer as ComposerImpl
            impl.startReplaceableGroup(-1608161351)
            impl.startReplaceableGroup(1157296644)
            // Rebuilt only when the callback differs from last composition or the slot is empty,
            // so a stable callback keeps one instance.
            val changed = impl.changed(onHomeTileClicked)
            var remembered = impl.rememberedValue()
            if (changed || remembered === Composer.Empty) {
                remembered = ConsumedInsetsModifier(onHomeTileClicked)
                impl.updateRememberedValue(remembered)
            }
            impl.end(false)
            val result = remembered as ConsumedInsetsModifier
            impl.end(false)
            result
        }

        else -> {
            val impl = composer as ComposerImpl
            // Remembers one interaction source for the click modifier without an indication.
            impl.startReplaceableGroup(679614528)
            impl.startReplaceableGroup(-1698791565)
            var remembered = impl.rememberedValue()
            // No key: the interaction source is created once and kept even if the callback
            // changes.
            if (remembered === Composer.Empty) {
                remembered = MutableInteractionSourceImpl()
                impl.updateRememberedValue(remembered)
            }
            val interactionSource = remembered as MutableInteractionSourceImpl
            impl.end(false)
            // The click handler is rebuilt each composition from the callback and a fixed integer
            // per classId; classId 9, for example, reaches the last branch and passes 20.
            val result = modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = when (classId) {
                    3 -> `NodeCoordinator$updateLayerParameters$1`(16, onHomeTileClicked)
                    4 -> `NodeCoordinator$updateLayerParameters$1`(17, onHomeTileClicked)
                    5 -> `NodeCoordinator$updateLayerParameters$1`(28, onHomeTileClicked)
                    6 -> `CarWashScreenKt$CarWashScreen$2$1`(3, onHomeTileClicked)
                    7 -> `CarWashScreenKt$CarWashScreen$2$1`(9, onHomeTileClicked)
                    else -> `CarWashScreenKt$CarWashScreen$2$1`(20, onHomeTileClicked)
                },
            )
            impl.end(false)
            result
        }
    }

    operator fun invoke(paddingValues: PaddingValues, composer: Composer?, changed: Int) {
        when (classId) {
            8 -> {
                // If the caller left the first argument's bits (mask 14) at 0, the composer
                // compares paddingValues and records 4 for changed or 2 for same.
                val dirty = if ((changed and 14) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
                } else {
                    changed
                }
                // Mask 91 equal to 18 means the force bit is clear and both argument slots report
                // unchanged; changed 16 with unchanged padding gives dirty 18, so a skipping
                // composer jumps to the group end.
                if ((dirty and 91) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                ForgetPasswordContent(Modifier.padding(paddingValues), onHomeTileClicked, composer, 0, 0)
            }

            else -> {
                // Mask 81 leaves out the padding bits since this body ignores paddingValues; 16
                // means no force and the other slot unchanged.
                if ((changed and 81) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Default mask 1 marks the first parameter as defaulted, so the null passed there
                // is not its value.
                TransactionsContent(null, onHomeTileClicked, composer, 0, 1)
            }
        }
    }

    /**
     * Reached for classId 0 and 10; both render TileItem with a remembered click action bound to
     * this tile.
     */
    operator fun invoke(it: HomeTileUiModel, composer: Composer?, changed: Int) {
        val tile = it
        var dirty = changed
        if ((dirty and 14) == 0) {
            dirty = dirty or (if ((composer as ComposerImpl).changed(tile)) 4 else 2)
        }
        if ((dirty and 91) == 18) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val impl = composer as ComposerImpl
        when (classId) {
            0 -> {
                impl.startReplaceableGroup(-477541300)
                // Recreated when the tile bits equal 4 (changed) or the callback instance differs,
                // so clicks report the current tile and callback.
                val invalid = ((dirty and 14) == 4) or impl.changedInstance(onHomeTileClicked)
                var remembered = impl.rememberedValue()
                if (invalid || remembered === Composer.Empty) {
                    remembered = HomeTileClickAction(onHomeTileClicked, tile, 0)
                    impl.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                impl.end(false)
                // Shifting left by 3 moves the tile's bits into TileItem's second slot (mask 112):
                // dirty 4 becomes 32; the trailing 1 defaults the first parameter.
                TileItem(null, tile, onClick, impl, dirty shl 3 and 112, 1)
            }

            else -> {
                impl.startReplaceableGroup(865327609)
                val invalid = ((dirty and 14) == 4) or impl.changedInstance(onHomeTileClicked)
                var remembered = impl.rememberedValue()
                if (invalid || remembered === Composer.Empty) {
                    remembered = HomeTileClickAction(onHomeTileClicked, tile, 2)
                    impl.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                impl.end(false)
                TileItem(null, tile, onClick, impl, dirty shl 3 and 112, 1)
            }
        }
    }

    /**
     * Used for classId 2, with the same skip rule as the tile body.
     */
    operator fun invoke(
        pUiModel: ServiceTypeItemUiModel,
        composer: Composer?,
        intValue: Int,
    ) {
        val it = pUiModel
        var dirty = intValue
        if ((dirty and 14) == 0) {
            dirty = dirty or (if ((composer as ComposerImpl).changed(it)) 4 else 2)
        }
        if ((dirty and 91) == 18) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        // Only the first slot's bits go on; the callback's slot stays 0, so ServiceTypeGridItem
        // compares it itself.
        ServiceTypeGridItem(it, onHomeTileClicked, composer, dirty and 14)
    }

    /**
     * Casts the arguments to the types the classId's body expects, so a mismatch throws
     * ClassCastException; 9 joins the modifier ids and any unlisted id, such as 11, goes to the
     * padding overload.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> {
                invoke(p1 as HomeTileUiModel, p2 as Composer?, (p3 as Number).toInt())
                return Unit
            }

            1, 3, 4, 5, 6, 7, 9 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return invoke(modifier, composer)
            }

            2 -> {
                invoke(p1 as ServiceTypeItemUiModel, p2 as Composer?, (p3 as Number).toInt())
                return Unit
            }

            8 -> {
                invoke(p1 as PaddingValues, p2 as Composer?, (p3 as Number).toInt())
                return Unit
            }

            10 -> {
                invoke(p1 as HomeTileUiModel, p2 as Composer?, (p3 as Number).toInt())
                return Unit
            }

            else -> {
                invoke(p1 as PaddingValues, p2 as Composer?, (p3 as Number).toInt())
                return Unit
            }
        }
    }
}
