/*
 * Draws one of three fixed pieces of a date filter list inside a lazy list item: a 32dp gap, a
 * calendar icon with a caption-styled title, or a 24dp gap. The instance keeps only the selector
 * number, and each invoke call with a LazyItemScope redraws the matching piece.
 */
package ir.dorbenor.core.presentation.widget.filterbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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

// Static list items of the date filter sheet; classId picks which item is drawn.
class DateFilterSheetItem(private val classId:Int) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Any classId other than 0 or 1, including negative values, falls through to the 24dp
        // spacer.
        when(classId){
            0->{
                Spacer(Modifier.height(32.dp))
            }

            1->{
                // The 20dp side padding insets the header row, with icon and title centred
                // vertically on each other.
                Row(
                    modifier=Modifier
                        .padding(horizontal=20.dp),

                    horizontalArrangement=Arrangement.Start,
                    verticalAlignment=Alignment.CenterVertically
                    ) {

                    Icon(
                        painter=painterResource(R.drawable.ic_calendar_search),
                        contentDescription="ic_note"
                    )
                    // The 10dp horizontal padding keeps the title clear of the icon.
                    RTLText(
                        text=stringResource(id=R.string.date_range_title),
                        modifier=Modifier.padding(horizontal=10.dp),
                        style=LocalTypography.current.caption
                    )
                }

            }


            else -> {
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}
