/*
 * Renders the success state of the car price home card as one column: a headline price row, a
 * gradient bar, a ceiling and floor label row, and then the formatted max and min values. Optional
 * blocks follow in a fixed order: a daily trend row when isDailyTrendUp is non-null, an
 * update-required block when isUpdateRequired is true, and a complete-info prompt when data has no
 * color. The whole column sends taps to onEditCarExtraInfo, while onRefreshPressed and
 * onCompleteCarPriceInfo go only to the nested blocks. Prices come from priceInquiry.price, and
 * data is read only for its color.
 */
package ir.dorbenor.carService.presentation.carPrice.widget.homeSection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ir.dorbenor.carService.domain.entities.carPrice.CarPriceInquiryModel
import ir.dorbenor.carService.domain.entities.carPrice.CarPriceReminderData
import ir.dorbenor.mycarapp.R

@Composable
fun CarPriceHomeItemSuccess(
    data: CarPriceReminderData?,
    priceInquiry: CarPriceInquiryModel,
    onRefreshPressed: () -> Unit,
    onEditCarExtraInfo: () -> Unit,
    onCompleteCarPriceInfo: () -> Unit,
    isUpdateRequired: Boolean,
    isDailyTrendUp: Boolean?
) {
    // The strings are resolved once per composition here, so the rows below read plain local
    // values.
    val expertDailyPrice = stringResource(R.string.expertDailyPrice)
    val approximatePrice = stringResource(R.string.approximatePrice)
    val maxPriceText = stringResource(R.string.ceiling)
    val minPriceText = stringResource(R.string.floor)

    // hasColor is false when data is null, when color is null, or when color is empty; for
    // example, data = null makes data?.color null, isNullOrEmpty returns true, and hasColor
    // becomes false.
    val hasColor = !data?.color.isNullOrEmpty()

    // composed lets remember run inside the modifier, so each use of this column keeps the same
    // MutableInteractionSource across recompositions.
    Column(
        modifier = Modifier.composed {
            // clickable without a ripple indication
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onEditCarExtraInfo
            )
        }
    ) {

        /////// key value
        Spacer(modifier = Modifier.size(20.dp))

        // The label depends on hasColor: with a color it shows approximatePrice, and without one
        // it shows expertDailyPrice, while the value is always price.normalFormatted.
        CarServiceHomeScreenKeyValueBar(
            itemKey = if (hasColor) approximatePrice else expertDailyPrice,
            itemValue = priceInquiry.price.normalFormatted,
            modifier = Modifier
                .padding(horizontal = 20.dp)
        )

        // The bar's first color is the red used for the floor label below, and its last color is
        // the green used for the ceiling label.
        Spacer(modifier = Modifier.size(20.dp))

        // seperator line
        Box(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .requiredHeight(4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(
                    Brush.horizontalGradient(
                        colors = listOf(
                            Color(0xFFF52207),
                            Color(0xFFFFBB41),
                            Color(0xFFFFC043),
                            Color(0xFF00A54E)
                        )
                    )
                )
        )


        // The label row and the value row below share padding and text size, so each formatted
        // amount lines up under its label.
        Spacer(modifier = Modifier.size(2.dp))

        // This row holds only labels: the ceiling text in the key slot and the floor text in the
        // value slot, each tinted to match one end of the gradient.
        CarServiceHomeScreenKeyValueBar(
            itemKey = maxPriceText,
            itemValue = minPriceText,
            modifier = Modifier.padding(horizontal = 20.dp),
            itemKeyStyle = getTypography().contentVerySmall.copy(color = Color(0xFF00A54E)),
            itemValueStyle = getTypography().contentVerySmall.copy(color = Color(0xFFF52207)),
            itemValueTextSize = 18.sp
        )

        Spacer(modifier = Modifier.size(2.dp))


        // The max and min values fill the same key and value slots as the ceiling and floor labels
        // above them, in bold dark grey.
        CarServiceHomeScreenKeyValueBar(
            itemKey = priceInquiry.price.maxFormatted,
            itemValue = priceInquiry.price.minFormatted,
            modifier = Modifier.padding(horizontal = 20.dp),
            itemKeyStyle = getTypography().contentVerySmall.copy(
                color = Color(0xFF434343),
                fontWeight = FontWeight.Bold
            ),
            itemValueStyle = getTypography().contentVerySmall.copy(
                color = Color(0xFF434343),
                fontWeight = FontWeight.Bold
            ),
            itemValueTextSize = 18.sp
        )

        // A null trend skips both the spacer and the trend row, and a non-null Boolean is passed
        // through as the second argument.
        isDailyTrendUp?.let {
            Spacer(modifier = Modifier.size(20.dp))

            // The first argument is a fixed text literal, not a value taken from priceInquiry.
            CarPriceHomeItemTrendUp(
                "\u06f4,\u06f9\u06f4\u06f1,\u06f6\u06f4\u06f3 \u062a\u0648\u0645\u0627\u0646",
                it,
                modifier = Modifier.padding(horizontal = 20.dp)
            )
        }

        // When this block and the complete-info block both appear, each one brings its own divider
        // with the same padding.
        if (isUpdateRequired) {
            Divider(
                color = getColors().IBorderColor,
                modifier = Modifier.padding(
                    top = 20.dp, bottom = 16.dp
                ),
                thickness = 1.dp
            )

            // The refresh callback goes straight through, and the update date is a fixed literal.
            CarPriceHomeItemUpdateRequired(
                onRefreshPressed = onRefreshPressed,
                carPriceUpdateDate = "\u06f1\u06f4\u06f0\u06f1/\u06f0\u06f5/\u06f1\u06f2",
            )
        }

        // Shown only when no color is known, after the update-required section when both apply.
        if (!hasColor) {
            Divider(
                color = getColors().IBorderColor,
                modifier = Modifier.padding(
                    top = 20.dp, bottom = 16.dp
                ),
                thickness = 1.dp
            )

            // Tapping this prompt calls onCompleteCarPriceInfo instead of the column-wide
            // onEditCarExtraInfo.
            CarPriceHomeItemCompleteInfo(
                onCompleteCarPriceInfo = onCompleteCarPriceInfo
            )
        }

        // The bottom spacer is always added, whichever optional blocks were shown.
        Spacer(modifier = Modifier.size(20.dp))
    }

}
