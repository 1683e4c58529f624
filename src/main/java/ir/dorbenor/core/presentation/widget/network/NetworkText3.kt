/*
 * Holds every argument of one NetworkText call, along with its changed and default masks, so that
 * a restarted recompose scope can call NetworkText again with the same inputs. Compose invokes the
 * object with a composer, and the stored values are forwarded.
 */
package ir.dorbenor.core.presentation.widget.network

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import ir.dorbenor.core.presentation.model.ui.TextUiModel

// Calls NetworkText again with the same arguments when its recompose scope restarts.
class NetworkTextRecompose(
    val textModel: TextUiModel,
    val modifier: Modifier,
    val color: Long,
    val fontSize: Long,
    val fontStyle: FontStyle?,
    val fontWeight: FontWeight?,
    val letterSpacing: Long,
    val textDecoration: TextDecoration?,
    val textAlign: TextAlign?,
    val lineHeight: Long,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val onTextLayout: (TextLayoutResult) -> Unit,
    val style: TextStyle,
    val changed: Int,
    val changed1: Int,
    val default: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is not used. The first stored mask gets bit 0 set, which makes
        // the restarted body run instead of skip. The second mask goes through updateChangedFlags,
        // and default is passed unchanged.
        NetworkText(
            textModel, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing,
            textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout,
            style, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1),
            default
        )
    }
}
