/*
 * Stacks two fixed right-to-left texts and the store_rate image in a full-width column, with
 * colours and text styles read from the theme locals. It takes no inputs, so the content never
 * changes between calls.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R
import ir.dorbenor.core.presentation.widget.RTLText

@Composable
fun RateStoreContent() {

    // Children default to the start edge; the title and image each override that to get centred.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Full width lets TextAlign.Center centre the title across the whole column rather than
        // inside its own measured width.
        RTLText(
           text = "از آیتول راضی هستید؟",
           modifier = Modifier.fillMaxWidth(),
           color = LocalColors.current.iBlack,
            textAlign = TextAlign.Center,
           style = LocalTypography.current.title
        )

        // Without fillMaxWidth this paragraph is only as wide as its wrapped text plus padding and
        // sits at the start edge; TextAlign.Center then centres each line within that width.
        RTLText(
            text = "اگر از خدمات آیتول راضی هستید، با ثبت امتیاز در اپ استورها از ما حمایت کنید.",
            modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 24.dp),
            color = LocalColors.current.iBlack,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.content
        )

        // The image is decorative, so it has no content description; its align modifier centres it
        // despite the column's start alignment.
        Image(
            painter = painterResource(R.drawable.store_rate),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

    }
}
