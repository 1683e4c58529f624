/*
 * Lays out a mission tile's body as two rows. The first row holds a fixed title, the flexible
 * description and a transparent text button wired to onClick; after a 16 dp gap, the second holds
 * a rounded progress bar and an optional hint label. Nothing is remembered here, since every value
 * comes from the caller. The rows and spacer are emitted with no wrapping container, so the
 * caller's layout decides how they stack.
 */
package ir.dorbenor.missionOnboarding.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ir.dorbenor.core.presentation.widget.button.ItollButton
import ir.dorbenor.core.theme.AppTheme

import ir.dorbenor.mycarapp.R


@Composable
internal fun MissionHomeTileContent(
    desc: String,
    onClick: () -> Unit,
    progress: Float,
    hintText: String?,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.mission_page_title_text),
            color = AppTheme.colors.iTextColor,
            style = AppTheme.typography.contentBold,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // weight(1f) gives the description all width left after the title, spacer and button, so a
        // long description wraps instead of pushing the button out of the row.
        Text(
            text = desc,
            color = AppTheme.colors.iGrey6B,
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.contentVerySmall,
        )
        // With a transparent background and border, only the blue label shows, so the button reads
        // like a link.
        ItollButton(
            text = stringResource(R.string.mission_detail),
            cornerRadiusPercent = 32,
            fontSize = 12.sp,
            onClick = onClick,
            textColor = AppTheme.colors.iBlue,
            backgroundColor = Color.Transparent,
            borderColor = Color.Transparent,
        )
    }

    Spacer(modifier = Modifier.height(16.dp))

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // progress is passed through unchanged as a fraction of the bar: 0f is empty, 1f is full
        // and 0.5f fills half of the 8 dp track.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .height(8.dp)
                .weight(1f),
            color = AppTheme.colors.iBlue,
            backgroundColor = AppTheme.colors.iPurpleLightest,
        )

        // When hintText is null no label is emitted, and the weighted bar then spans the full row
        // width.
        hintText?.let {
            Text(
                text = it,
                color = AppTheme.colors.iGrey6B,
                modifier = Modifier.padding(horizontal = 8.dp),
                style = AppTheme.typography.contentVerySmallMedium,
            )
        }
    }

}
