/*
 * Four stateless composable lambdas, each with a LazyItemScope receiver, so they are meant to be
 * passed as item content to a lazy list, whose caller decides their order. One draws an inset
 * divider; the other three each show a fixed right-to-left text block. The three text lambdas read
 * the `content` style from LocalTypography when they compose, so they need a composition where
 * that local is provided.
 */
package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalTypography

/**
 * Modifier order matters here: height fixes the bar at 1dp, then the padding insets it 16dp from
 * each side. Because shadow comes after padding, the shadow covers only the inset line, not the
 * full row width.
 */
val ClearancePaymentLambda1: @Composable LazyItemScope.() -> Unit =
    {
        Divider(modifier = Modifier
            .height(1.dp)
            .padding(horizontal = 16.dp)
            .shadow(elevation = 1.dp))
    }

/**
 * The full-width Row with centred arrangement centres the text horizontally in the list item,
 * whatever width the text has.
 */
val ClearancePaymentLambda2: @Composable LazyItemScope.() -> Unit =
    {
        Row(
            modifier =
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // The 16dp padding on every side sits inside the Row, so it spaces this text from
            // neighbouring items as well as from the screen edges.
            RTLText(
                "\u062e\u0648\u062f\u0631\u0648 \u0628\u0627 \u067e\u0644\u0627\u06a9 \u0632\u06cc\u0631 \u062f\u0627\u0631\u0627\u06cc \u0628\u062f\u0647\u06cc \u0639\u0648\u0627\u0631\u0636 \u0633\u0627\u0644\u06cc\u0627\u0646\u0647 \u0645\u06cc \u0628\u0627\u0634\u062f.",
                modifier = Modifier.padding(all = 16.dp),
                style = LocalTypography.current.content
            )
        }
    }

/**
 * The 8dp vertical padding is the only spacing this item adds between its neighbours in the list.
 */
val ClearancePaymentLambda3: @Composable LazyItemScope.() -> Unit =
    {
        RTLText(
            "\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0639\u0644\u0627\u0645 \u0648 \u067e\u0631\u062f\u0627\u062e\u062a \u0639\u0648\u0627\u0631\u0636 \u0633\u0627\u0644\u06cc\u0627\u0646\u0647 \u062e\u0648\u062f\u0631\u0648 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u062f\u06a9\u0645\u0647 \u0632\u06cc\u0631 \u0627\u0642\u062f\u0627\u0645 \u06a9\u0646\u06cc\u062f.",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = LocalTypography.current.content
        )
    }

/**
 * The padding is horizontal only, so this item adds no vertical gap; any space above or below
 * comes from the neighbouring items.
 */
val ClearancePaymentLambda4: @Composable LazyItemScope.() -> Unit =
    {
        RTLText(
            "\u067e\u0633 \u0627\u0632 \u067e\u0631\u062f\u0627\u062e\u062a\u060c \u067e\u06cc\u0627\u0645\u06a9 \u062f\u0627\u0646\u0644\u0648\u062f \u0645\u0641\u0627\u0635\u0627 \u062d\u0633\u0627\u0628 \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0627\u0631\u0633\u0627\u0644 \u062e\u0648\u0627\u0647\u062f \u0634\u062f.",
            modifier = Modifier.padding(horizontal = 16.dp),
            style = LocalTypography.current.content
        )
    }
