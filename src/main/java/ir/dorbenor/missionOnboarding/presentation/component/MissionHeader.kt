/*
 * Draws the two-tab switch of the missions page. The row walks a fixed list of (mode, title)
 * pairs, and each tab gets an equal share of the width. The tab whose mode equals mode gets a
 * white background; the other stays transparent over the grey row. A tap only reports its mode
 * through onModeChange, so the highlight moves only when the caller passes the new mode back in.
 */
package ir.dorbenor.missionOnboarding.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.missionOnboarding.presentation.viewmodel.MissionContract.MissionMode

/** The mission page's two tabs, missions to do and missions done; the selected one is white. */
@Composable
fun MissionHeader(modifier: Modifier = Modifier, mode: MissionMode, onModeChange: (MissionMode) -> Unit) {
    Row(modifier.background(LocalColors.current.iGreyLightest).padding(horizontal = 20.dp, vertical = 4.dp)) {
        // The order of this list sets the order of the tabs, DOING first.
        for ((tab, title) in listOf(MissionMode.DOING to "ماموریت\u200cهای باقی\u200cمانده", MissionMode.DONE to "انجام شده")) {
            // clip comes before background so the white fill has rounded corners. clickable comes
            // before padding, so the padded area is tappable too.
            Text(
                text = title,
                modifier = Modifier.weight(1f).clip(RoundedCornerShape(8.dp))
                    .background(if (mode == tab) Color.White else Color.Transparent)
                    .clickable { onModeChange(tab) }.padding(vertical = 6.dp),
                color = LocalColors.current.iTextColor,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.contentSmallBold
            )
        }
    }
}
