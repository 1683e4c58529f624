/*
 * Renders an insurance counseling card from an InsuranceCounselingInfoUiModel: a title, a body
 * paragraph beside a quote icon, and an action button, all inside a rounded grey border. A
 * top-level sample model lets previews draw the card without real data. The card keeps no state; a
 * button click goes straight to the caller's onActionClick.
 */
package ir.dorbenor.insurancecounseling.presentation.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ir.dorbenor.core.theme.getColor
import ir.dorbenor.core.presentation.widget.button.ItollButton
import ir.dorbenor.core.theme.AppTheme


import ir.dorbenor.core.presentation.model.ui.ButtonUiModel
import ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingInfoUiModel
import ir.dorbenor.mycarapp.R


/**
 * Sample card used by previews, including the content screen preview; the button model starts from
 * ButtonUiModel.EMPTY, so any field not set here keeps EMPTY's value.
 */
val INSURANCE_COUNSELING_PREVIEW_OBJECT = InsuranceCounselingInfoUiModel(
    "آیا می\u200cدانید؟!",
    "اگه بیمه بدنه داشته باشی بعد بری تو خیابون تصادف کنی خیلی راحت بیمه میاد خسارتتو میده، اگه اومدن از ماشینت دزدی هم کردن راحت خسارت می\u200cگیری",
    ButtonUiModel.EMPTY.copy(
        title = "خرید بیمه بدنه",
        backgroundColor = "003AAF",
        textColor = "#FFFFFF",
        borderColor = "003AAF"
    )
)

@Composable
fun InsuranceCounselingInfo(
    modifier: Modifier = Modifier,
    info: InsuranceCounselingInfoUiModel,
    onActionClick: () -> Unit
) {
    // The caller's modifier comes first, then the border, then the padding, so the 16dp padding
    // sits inside the border and any size or margin the caller sets applies outside it.
    Column(
        modifier = modifier
            .border(
                1.dp,
                AppTheme.colors.iGrey04,
                RoundedCornerShape(AppTheme.dimensions.primaryBorderRadius)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = info.title,
            style = AppTheme.typography.contentBold,
            color = AppTheme.colors.iMagenta
        )

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(top = 16.dp)
        ) {
            // weight(1f) gives the text all the width left after the 20dp icon, so long content
            // wraps instead of pushing the icon off the row, and the end padding keeps 16dp
            // between them.
            Text(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .weight(1f),
                text = info.content,
                color = AppTheme.colors.iTextColor,
                style = AppTheme.typography.contentVerySmall
            )

            Icon(
                painter = painterResource(R.drawable.ic_quote),
                "ic_quote",
                modifier = Modifier.size(20.dp)
            )
        }

        // Background and border fall back to the theme's iBlue when the model leaves them null;
        // the text color has no fallback and is always taken from the model.
        ItollButton(
            modifier = Modifier.padding(top = 16.dp),
            text = info.action.title,
            height = 38.dp,
            fontSize = 12.sp,
            textColor = info.action.textColor.getColor(),
            backgroundColor = info.action.backgroundColor?.getColor()
                ?: AppTheme.colors.iBlue,
            borderColor = info.action.borderColor?.getColor() ?: AppTheme.colors.iBlue,
            onClick = onActionClick
        )
    }
}
