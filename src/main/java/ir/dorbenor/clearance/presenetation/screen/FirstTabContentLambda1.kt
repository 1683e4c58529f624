/*
 * Six parameterless composable lambdas used as reusable UI pieces. Two of them are plain labels,
 * and each label's text is reused word for word as the contentDescription of a matching icon
 * lambda, so accessibility services announce the icon with the label's wording. Those two icons
 * share a 48dp clickable box with no ripple. The last two lambdas lay out a download text with a
 * download icon: one puts them side by side in a row, the other stacks them in a column. Colours
 * and typography come from the LocalColors and LocalTypography composition locals, read each time
 * the lambda composes.
 */
package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R

/**
 * No style or colour is passed, so the text takes the defaults of RTLText.
 */
val FirstTabContentLambda1: @Composable () -> Unit =
    { RTLText("\u0634\u0645\u0627\u0631\u0647 \u0645\u0644\u06cc \u0645\u0627\u0644\u06a9 \u062e\u0648\u062f\u0631\u0648") }

/**
 * requiredSize sets a 48dp box and ignores the parent's constraints. The 12dp padding inside it
 * leaves 48 − 2×12 = 24dp for the drawn icon. `composed` lets `remember` run once for each element
 * that uses this modifier, so each one keeps its own MutableInteractionSource across
 * recompositions.
 */
val FirstTabContentLambda2: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(R.drawable.ic_edit_profile),
            contentDescription = "\u0634\u0645\u0627\u0631\u0647 \u0645\u0644\u06cc \u0645\u0627\u0644\u06a9 \u062e\u0648\u062f\u0631\u0648",
            modifier =
            Modifier.requiredSize(size = 48.dp).padding(all = 12.dp).composed {
                // Clickable without a ripple indication
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
            },
            tint = LocalColors.current.iGreyLight
        )
    }

/**
 * Same text-only pattern as the first label. The string is repeated as the contentDescription in
 * the next lambda.
 */
val FirstTabContentLambda3: @Composable () -> Unit =
    { RTLText("VIN \u062e\u0648\u062f\u0631\u0648") }

/**
 * Same 48dp box, 24dp icon and ripple-free clickable as the edit-profile icon. Only the drawable
 * and the description differ.
 */
val FirstTabContentLambda4: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(R.drawable.ic_vin_code),
            contentDescription = "VIN \u062e\u0648\u062f\u0631\u0648",
            modifier =
            Modifier.requiredSize(size = 48.dp).padding(all = 12.dp).composed {
                // Clickable without a ripple indication
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
            },
            tint = LocalColors.current.iGreyLight
        )
    }

/**
 * A centred, full-width Row holding a text followed by an icon.
 */
val FirstTabContentLambda5: @Composable () -> Unit =
    {
        Row(
            modifier =
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // Row places its children in layout direction. Under an RTL layout, this text is on
            // the right and the icon on its left.
            RTLText("\u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u0641\u0627\u0635\u0627 \u062d\u0633\u0627\u0628")
            // No tint is given, so Material's Icon falls back to the current content colour. The
            // icon's colour therefore depends on the surrounding theme, unlike the blue icon in
            // the stacked version below.
            Icon(
                imageVector = Icons.Filled.Download,
                contentDescription = "\u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u0641\u0627\u0635\u0627 \u062d\u0633\u0627\u0628"
            )
        }
    }

/**
 * Arrangement.Top with CenterHorizontally stacks the icon above the text, with both centred on the
 * full width.
 */
val FirstTabContentLambda6: @Composable () -> Unit =
    {
        Column(
            modifier =
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            // The tint is iBlueDark exactly as defined, including whatever alpha that colour
            // carries.
            Icon(
                imageVector = Icons.Filled.Download,
                contentDescription = "download",
                tint = LocalColors.current.iBlueDark
            )
            // copy(alpha = 1.0f) makes the text fully opaque even if iBlueDark is translucent. In
            // that case the text can look stronger than the icon above it.
            RTLText(
                "\u062f\u0627\u0646\u0644\u0648\u062f \u0645\u0641\u0627\u0635\u0627 \u062d\u0633\u0627\u0628",
                color = LocalColors.current.iBlueDark.copy(alpha = 1.0f),
                style = LocalTypography.current.contentVerySmall
            )
        }
    }
