/*
 * Packs every argument of CustomTextInput into one object so the input can be drawn later by
 * invoking it. The constructor only stores the values. The composable invoke passes each one
 * unchanged to CustomTextInput under the parameter of the same name. Nothing is checked or
 * transformed on the way.
 */
package ir.dorbenor.fuelTracker.presentation.sheet

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CustomTextInputLambda(
 private val title : String,
 private val inputValue : String,
 private val inputOnValueChanged: (String) -> Unit,
 private val placeholder:@Composable() (() -> Unit),
 private val leadingIcon:@Composable() (() -> Unit),
 private val trailingIcon:@Composable() (() -> Unit),
 private val keyboardOptions: KeyboardOptions,
 private val keyboardActions: KeyboardActions,
 private val containerModifier: Modifier,
 private val titleModifier: Modifier,
 private val inputModifier: Modifier,
) {
  /**
   * Must be called from inside a composition, because it calls the composable CustomTextInput. Its
   * result is whatever that call returns.
   */
  @Composable()
  operator fun invoke() = CustomTextInput(
      title = this.title,
      inputValue = this.inputValue,
      inputOnValueChanged = this.inputOnValueChanged,
      placeholder = this.placeholder,
      leadingIcon = this.leadingIcon,
      trailingIcon = this.trailingIcon,
      keyboardOptions = this.keyboardOptions,
      keyboardActions = this.keyboardActions,
      containerModifier = this.containerModifier,
      titleModifier = this.titleModifier,
      inputModifier = this.inputModifier,
  )
}
