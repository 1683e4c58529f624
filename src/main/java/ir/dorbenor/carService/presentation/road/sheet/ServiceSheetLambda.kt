/*
 * Maps an integer class id to Compose content for a service sheet: one function picks the icon
 * drawn inside a caller's Row, and the other picks what a lazy-list item draws. Neither keeps
 * state, so each call depends only on the id passed in. Ids outside the listed cases fall to the
 * else branch instead of failing.
 */
package ir.dorbenor.carService.presentation.road.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R
import ir.dorbenor.core.presentation.widget.RTLText

// Button icon: 0 shows the gas station, any other id the repair icon.
@Composable
internal fun RowScope.ServiceSheetRowContent(classId: Int) {
    // Only id 0 is tested, so any other value, negative ones included, gets the repair icon.
    when (classId) {
        0 -> Icon(
            painter = painterResource(R.drawable.ic_gas_station),
            contentDescription = "ic_gas_station"
        )

        else -> Icon(
            painter = painterResource(R.drawable.ic_repair),
            contentDescription = "ic_repair"
        )
    }
}

// List item: 2 is a large spacer, 3 and 6 are section titles, the rest are small spacers.
@Composable
internal fun LazyItemScope.ServiceSheetItemContent(classId: Int) {
    when (classId) {
        // Id 2 yields 32dp, 8dp more than the 24dp fallback used for ids such as 0, 1, 4 or 5.
        2 -> Spacer(modifier = Modifier.height(32.dp))

        // The row is inset 20dp on each side, and the text's own 10dp horizontal padding spaces it
        // from the icon.
        3 -> Row(
            modifier = Modifier.padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_note),
                contentDescription = "ic_note"
            )

            // The caption style is read from the LocalTypography composition local, so it follows
            // whatever typography is provided above this item.
            RTLText(
                text = stringResource(R.string.report_type_title),
                modifier = Modifier.padding(horizontal = 10.dp),
                style = LocalTypography.current.caption
            )
        }

        // Same layout as id 3, differing only in the icon and the title string.
        6 -> Row(
            modifier = Modifier.padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_calendar_search),
                contentDescription = "ic_note"
            )

            RTLText(
                text = stringResource(R.string.date_range_title),
                modifier = Modifier.padding(horizontal = 10.dp),
                style = LocalTypography.current.caption
            )
        }

        else -> Spacer(modifier = Modifier.height(24.dp))
    }
}
