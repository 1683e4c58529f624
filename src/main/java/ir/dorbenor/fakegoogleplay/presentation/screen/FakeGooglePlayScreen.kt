/*
 * Four composable getters each return a new lambda that renders TrailingText with a fixed unit
 * name. Because the getters are @Composable, they can only be read during composition.
 */
package ir.dorbenor.fakegoogleplay.presentation.screen

import androidx.compose.runtime.Composable

import ir.dorbenor.core.presentation.widget.TrailingText

val centimeterLabel: @Composable () -> Unit
  @Composable get() = @Composable { TrailingText("Centimeter") }

val inchLabel: @Composable () -> Unit
  @Composable get() = @Composable { TrailingText("Inch") }

val mileLabel: @Composable () -> Unit
  @Composable get() = @Composable { TrailingText("Mile") }

val kilometerLabel: @Composable () -> Unit
  @Composable get() = @Composable { TrailingText("Kilometer") }
