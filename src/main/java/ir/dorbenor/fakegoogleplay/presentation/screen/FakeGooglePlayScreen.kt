package ir.dorbenor.fakegoogleplay.presentation.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.fakegoogleplay.presentation.viewmodel.FakeGooglePlayContract
import ir.dorbenor.fakegoogleplay.presentation.viewmodel.FakeGooglePlayViewModel

import ir.dorbenor.core.presentation.widget.TrailingText

val centimeterLabel: @Composable () -> Unit
  @Composable get() = @Composable { TrailingText("Centimeter") }

val inchLabel: @Composable () -> Unit
  @Composable get() = @Composable { TrailingText("Inch") }

val mileLabel: @Composable () -> Unit
  @Composable get() = @Composable { TrailingText("Mile") }

val kilometerLabel: @Composable () -> Unit
  @Composable get() = @Composable { TrailingText("Kilometer") }

/**
 * The unit converter: each field takes a number and shows it in the other unit (inch and
 * centimetre, kilometre and mile). The view model handles no events, so the fields write its state.
 */
@Composable
fun FakeGooglePlayScreen(viewModel: FakeGooglePlayViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    fun update(change: (FakeGooglePlayContract.State) -> FakeGooglePlayContract.State) {
        viewModel._mutableState.value = change(viewModel._mutableState.value)
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        ConverterRow(state.inch, state.convertedInch, inchLabel, centimeterLabel) {
            update { s -> s.copy(inch = it, convertedInch = convert(it, 2.54)) }
        }
        ConverterRow(state.centimeter, state.convertedCentimeter, centimeterLabel, inchLabel) {
            update { s -> s.copy(centimeter = it, convertedCentimeter = convert(it, 1 / 2.54)) }
        }
        ConverterRow(state.kilometer, state.convertedKilometer, kilometerLabel, mileLabel) {
            update { s -> s.copy(kilometer = it, convertedKilometer = convert(it, 1 / 1.609344)) }
        }
        ConverterRow(state.mile, state.convertedMile, mileLabel, kilometerLabel) {
            update { s -> s.copy(mile = it, convertedMile = convert(it, 1.609344)) }
        }
    }
}

private fun convert(input: String, factor: Double): String =
    if (input.isBlank()) "" else "%.2f".format(java.util.Locale.US, FakeGooglePlayViewModel.toNumeric(input) * factor)

@Composable
private fun ConverterRow(
    value: String,
    converted: String,
    label: @Composable () -> Unit,
    convertedLabel: @Composable () -> Unit,
    onValueChange: (String) -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            trailingIcon = label,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        Text(converted, Modifier.weight(1f).padding(start = 12.dp))
        convertedLabel()
    }
}
