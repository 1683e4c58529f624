/*
 * Draws one selectable fuel price as a bordered card. The card holds a radio button, the formatted
 * price, a dash and the title, placed in that order from the start of the row. Both a tap anywhere
 * on the row and a tap on the radio button call onSelectedFuel with the same fuelPriceModel. The
 * radio button shows fuelPriceModel.isSelected but never changes it. Any change in selection has
 * to come back through a new fuelPriceModel.
 */
package ir.dorbenor.fuelTracker.presentation.sheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel

internal class FuelPriceItemLambda(
 private val onSelectedFuel: (FuelPriceModel) -> Unit,
 private val fuelPriceModel: FuelPriceModel,
) : @Composable() (() -> Unit) {
  @Composable()
  override operator fun invoke() {
    val shape = RoundedCornerShape(12.dp)
    val border = BorderStroke(
        1.dp,
        LocalColors.current.IGreySmooth
    )
    // The padding comes after height, so it shrinks the card inside its 100dp slot. 100 - 2 × 16
    // leaves a 68dp tall visible card.
    Card(
        modifier = Modifier.fillMaxWidth().height(100.dp).padding(16.dp),
        border = border,
        shape = shape
    ) {
      // The whole row is the click target, not just the radio button. A tap here reports the same
      // model as the button does.
      Row(
          modifier = Modifier.fillMaxSize().composed { clickable(onClick = { onSelectedFuel(fuelPriceModel) }) },
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.Start
      ) {
        CustomRadioButton(
            selected = fuelPriceModel.isSelected,
            onClick = remember(onSelectedFuel, fuelPriceModel) {
              FuelPriceSelectAction(
                  onSelectedFuel,
                  fuelPriceModel
              )
            }
        )
        RTLText(
            text = fuelPriceModel.formattedPrice,
            style = LocalTypography.current.contentSemiBold
        )
        RTLText(
            text = "-",
            modifier = Modifier.padding(horizontal = 4.dp)
        )
        RTLText(text = fuelPriceModel.title)
      }
    }
  }
}
