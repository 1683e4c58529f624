/*
 * Renders one gas-station entry as a rounded, bordered card: a weighted left column with the
 * station icon and title, then either fuel-type and last-report lines or a distance line, and a
 * right column with a detail button and a navigation button. The constructor holds the modifier,
 * the model, the branch flag and two callbacks, and calling the instance composes the card from
 * them. Colors come from the model's color wrappers through `.color`. Nullable colors fall back to
 * theme greys or transparent. Each button hands the same item back to its own callback.
 */
package ir.dorbenor.gasstation.presentation.component.stationslist

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.dorbenor.core.presentation.widget.button.DorbenorButtonType
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.gasstation.presentation.model.GasStationUiModel
import ir.dorbenor.mycarapp.R
import ir.dorbenor.core.presentation.widget.network.NetworkImage
import ir.dorbenor.core.theme.color
import ir.dorbenor.core.presentation.widget.button.ItollButton

/**
 * includeSuperPetrol selects the text under the title: true shows the fuel-type line and the
 * last-report line, false shows only the distance line.
 */
class GasStationListItemLambda(
    private val modifier: androidx.compose.ui.Modifier,
    private val item: GasStationUiModel,
    private val includeSuperPetrol: Boolean,
    private val onGasStationCLicked: (GasStationUiModel) -> Unit,
    private val onNavigationClicked: (GasStationUiModel) -> Unit
) {
    /**
     * Must run inside composition because it reads LocalColors and LocalTypography. It also uses
     * remember, which keys each button's click lambda on its callback and the item, so the lambda
     * is rebuilt only when one of them changes.
     */
    @Composable
    operator fun invoke() {
        // The caller's modifier comes first, then the card styling. Clip comes before background,
        // so the rectangle background is cut to the 12dp rounded corners. Padding comes last, so
        // the 12dp inset sits inside the border and the background.
        androidx.compose.foundation.layout.Row(
             modifier = modifier.then(androidx.compose.ui.Modifier.fillMaxWidth()).clip(RoundedCornerShape(12.dp)).border(1.dp,
          LocalColors.current.iGrey04, RoundedCornerShape(12.dp)).background(
          item.cardBackgroundColor.color, RectangleShape).padding(12.dp),verticalAlignment =
          androidx.compose.ui.Alignment.CenterVertically,horizontalArrangement =
          androidx.compose.foundation.layout.Arrangement.Start,content = {

              androidx.compose.foundation.layout.Column(
                    modifier =  androidx.compose.ui.Modifier.weight(1f),verticalArrangement =
              androidx.compose.foundation.layout.Arrangement.Top,horizontalAlignment =
              androidx.compose.ui.Alignment.Start,content = {

                  androidx.compose.foundation.layout.Row(
                        modifier =  androidx.compose.ui.Modifier,verticalAlignment =
                  androidx.compose.ui.Alignment.CenterVertically,horizontalArrangement =
                  androidx.compose.foundation.layout.Arrangement.Start,content = {

                      NetworkImage(url = item.gasIcon,modifier =
                      androidx.compose.ui.Modifier.size(size = 20.dp),)

                      androidx.compose.foundation.layout.Spacer(modifier =
                      androidx.compose.ui.Modifier.width(width = 4.dp))

                      androidx.compose.material.Text(
                            text = item.titleText,color = item.titleColor.color,style = LocalTypography.current.contentSmallBold
                      )
                  },)

                  androidx.compose.foundation.layout.Spacer(modifier =
                  androidx.compose.ui.Modifier.height(height = 12.dp))

                  if (includeSuperPetrol) {
                      // run only scopes the built string to this branch.
                      run {
                          // Builds "<petrolTypeText>: <probabilityText>" with two colored spans.
                          // For example, a type text "A" and a probability text "B" give "A: B",
                          // where "A: " uses petrolTypeColor and "B" uses probabilityColor.
                          val `localAnnotatedString` = androidx.compose.ui.text.buildAnnotatedString {
                              // pushStyle returns the index of the pushed style. pop with that
                              // index removes it and anything pushed after it.
                              val petrolTypeStyleIndex = pushStyle(
                                   androidx.compose.ui.text.SpanStyle(item.petrolTypeColor.color))
                              // The finally block pops the style even if an append throws, which
                              // keeps the builder's style stack balanced.
                              try {
                                  // The type text and its separator share one span, so the colon
                                  // takes the fuel-type color.
                                  append(item.petrolTypeText)
                                  append(": ")
                              } finally {
                                  // Popping here keeps petrolTypeColor from spreading into the
                                  // probability text appended next.
                                  pop(petrolTypeStyleIndex)
                              }

                              // The second span starts only after the first has been popped, so
                              // the two color ranges never overlap.
                              val probabilityStyleIndex = pushStyle(
                                   androidx.compose.ui.text.SpanStyle(item.probabilityColor.color))
                              try {
                                  // Only the probability text gets probabilityColor.
                                  append(item.probabilityText)
                              } finally {
                                  // Closes the last open style before buildAnnotatedString
                                  // returns.
                                  pop(probabilityStyleIndex)
                              }
                          }
                          // Span colors take precedence over the Text color. iGrey47 therefore
                          // shows only where a span color resolves to unspecified. The bold weight
                          // is applied to the whole string through a copy of contentVerySmall.
                          androidx.compose.material.Text(text = `localAnnotatedString`,color = LocalColors.current.iGrey47,modifier =
                          androidx.compose.ui.Modifier,style = LocalTypography.current.contentVerySmall.copy(fontWeight =
                          androidx.compose.ui.text.font.FontWeight.Bold))
                      }

                      // This 4dp gap exists only in the fuel-type branch and separates its two
                      // lines. The distance branch has a single line and no gap.
                      androidx.compose.foundation.layout.Spacer(modifier =
                      androidx.compose.ui.Modifier.height(height = 4.dp))

                      // Joins the localized title, ": " and item.lastReportTime into one plain
                      // string. If lastReportTime is empty, the line still shows the title and
                      // colon.
                      androidx.compose.material.Text(text =
                      stringResource(R.string.gas_station_last_report_title) + ": " +
                      item.lastReportTime,color = item.lastReportTimeColor.color,modifier =
                      androidx.compose.ui.Modifier,style = LocalTypography.current.contentVerySmall)
                  } else {
                      // distanceColor is nullable, so a missing color falls back to iGrey6B. The
                      // label is formed the same way as the last-report line: the localized title,
                      // then ": ", then the text.
                      androidx.compose.material.Text(text =
                      stringResource(R.string.gas_station_distance_title) + ": " +
                      item.distanceText,color = item.distanceColor?.color ?: (LocalColors.current.iGrey6B),
                      modifier = androidx.compose.ui.Modifier,style =
                      LocalTypography.current.contentVerySmall)
                  }
              },)

              androidx.compose.foundation.layout.Spacer(modifier =
              androidx.compose.ui.Modifier.width(width = 4.dp))

              // Both buttons take the width of the wider one
              androidx.compose.foundation.layout.Column(
                    modifier =  androidx.compose.ui.Modifier.width(IntrinsicSize.Max),verticalArrangement =
              androidx.compose.foundation.layout.Arrangement.Top,horizontalAlignment =
              androidx.compose.ui.Alignment.Start,content = {

                  ItollButton(
                        text = item.detailButton.title,onClick = remember(onGasStationCLicked, item) {
                          { onGasStationCLicked(item) }
                      },modifier =
                      androidx.compose.ui.Modifier.then(androidx.compose.ui.Modifier.fillMaxWidth()),type =
                      DorbenorButtonType.SECONDARY,textColor = item.detailButton.textColor.color,backgroundColor =
                      item.detailButton.backgroundColor?.let { color -> color.color } ?:
                      (androidx.compose.ui.graphics.Color.Transparent),borderColor =
                      item.detailButton.borderColor?.let { color -> color.color } ?:
                      (androidx.compose.ui.graphics.Color.Transparent),fontSize =
                      12.sp,height = 32.dp,)

                  ItollButton(
                        text = item.navigationButton.title,onClick = remember(onNavigationClicked, item) {
                          { onNavigationClicked(item) }
                      },modifier =
                      androidx.compose.ui.Modifier.padding(top = 8.dp).then(androidx.compose.ui.Modifier.fillMaxWidth()),type
                      = DorbenorButtonType.SECONDARY,textColor = item.navigationButton.textColor.color,backgroundColor
                      = item.navigationButton.backgroundColor?.let { color -> color.color } ?:
                      (androidx.compose.ui.graphics.Color.Transparent),borderColor = item.navigationButton.borderColor?.let{ color -> color.color } ?:
                      (androidx.compose.ui.graphics.Color.Transparent),fontSize =
                      12.sp,height = 32.dp,)
              },)
          },)
    }
}
