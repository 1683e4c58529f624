/*
 * Renders a plate-shaped input card that splits one value into a two-digit field, a letter box
 * that cannot be typed into, a three-digit field and a two-digit field, and reports their
 * concatenation through onValueChanged. The three digit fields keep their text in remembered
 * state. The letter comes from the caller's characterCode and is shown through LicenseUtil. Focus
 * is driven by four FocusRequesters supplied by the caller: filling a field moves focus forward,
 * and emptying a field or pressing backspace in an empty one moves it back. Focusing the letter
 * box asks the caller to show a character list after a short delay, and every digit field hides
 * that list when it gains focus.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.util.LicenseUtil
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The caller owns the four FocusRequesters and the character list; this composable only calls
 * onCharactersListVisibilityChanged and never stores characterCode, so a new letter arrives only
 * by recomposing with a new argument. A non-null initialValue must be at least nine characters
 * long, or the substring calls below throw.
 */
@Composable
fun LicenseInput(
    initialValue: String? = null,
    modifier: Modifier = Modifier,
    onValueChanged: (String) -> Unit,
    characterCode: String,
    onCharactersListVisibilityChanged: (Boolean) -> Unit,
    autoFocus: Boolean = true,
    focusDelay: Long = 1000L,
    firstInputFocusRequester: FocusRequester,
    secondInputFocusRequester: FocusRequester,
    thirdInputFocusRequester: FocusRequester,
    fourthInputFocusRequester: FocusRequester,
) {

    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Holds the pending delayed show/hide coroutine of the letter box, so each focus change can
    // cancel the previous one before starting its own.
    val showListJob = remember { mutableStateOf<Job?>(null) }

    // initialValue is sliced by fixed indices: for "12ab34567" the fields start as "12", "345" and
    // "67". The characters at indices 2 and 3 are not read, because the letter always comes from
    // characterCode.
    var firstSectionValue = remember { mutableStateOf(initialValue?.substring(0, 2) ?: "") }
    var thirdSectionValue = remember { mutableStateOf(initialValue?.substring(4, 7) ?: "") }
    var fourthSectionValue = remember { mutableStateOf(initialValue?.substring(7, 9) ?: "") }

    // Keyed on all four parts, so a recomposition with a new characterCode builds a fresh derived
    // state. The derivedStateOf also reads the section states itself, so the result is "12" + code
    // + "345" + "67" for the example above.
    val result by remember(
        firstSectionValue.value,
        characterCode,
        thirdSectionValue.value,
        fourthSectionValue.value
    ) {
        derivedStateOf {
            "${firstSectionValue.value}${characterCode}${thirdSectionValue.value}${fourthSectionValue.value}"
        }
    }

    // Runs once when the card enters composition; with the defaults, the first field gets focus
    // after 1000 ms.
    LaunchedEffect(Unit) {
        // Cancelling the effect's own scope does not stop execution at once. The following delay
        // is the suspension point that throws the cancellation, so requestFocus is never reached
        // when autoFocus is false.
        if (!autoFocus) this.cancel()

        delay(focusDelay)
        firstInputFocusRequester.requestFocus()
    }

    // requiredWidth and requiredHeight fix the card size even if the parent's constraints are
    // smaller or larger.
    Card(
        modifier = modifier.requiredWidth(UiConstant.LicenseComponentLargeWidth.dp)
            .requiredHeight(UiConstant.LicenseComponentLargeHeight.dp),
        shape = RoundedCornerShape(UiConstant.BorderRadiusLow),
        backgroundColor = LocalColors.current.iWhite,
        border = BorderStroke(1.5.dp, LocalColors.current.iBlueDark),
        elevation = 8.dp
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Narrow dark strip on the leading edge holding three colored 12×3 dp bars and two
            // small captions; it has no input or state.
            Column(
                Modifier
                    .width(18.dp)
                    .fillMaxHeight()
                    .background(LocalColors.current.iBlueDark)
                    .padding(horizontal = 0.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Surface(
                    color = LocalColors.current.iGreen,
                    modifier = Modifier
                        .width(12.dp)
                        .height(3.dp),
                    content = {})
                Surface(
                    color = LocalColors.current.iWhite,
                    modifier = Modifier
                        .width(12.dp)
                        .height(3.dp),
                    content = {})
                Surface(
                    color = Color.Red,
                    modifier = Modifier
                        .width(12.dp)
                        .height(3.dp),
                    content = {})
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    "I.R.", color = LocalColors.current.iWhite,
                    fontSize = 6.sp,
                    textAlign = TextAlign.Center
                )
                Text(
                    "IRAN",
                    color = LocalColors.current.iWhite,
                    fontSize = 6.sp,
                    textAlign = TextAlign.Center
                )
            }
            // After storing the text, the new concatenation is reported. Reaching two characters
            // moves focus to the letter box, which matches the maxLength of 2 passed below.
            TextInput(
                value = firstSectionValue.value,
                onValueChange = { value ->
                    firstSectionValue.value = value
                    onValueChanged(result)
                    if (value.length == 2) {
                        secondInputFocusRequester.requestFocus()
                    }
                },
                modifier = Modifier
                    .weight(2.5f)
                    .fillMaxHeight(),
                textFieldModifier = Modifier
                    .focusOrder(firstInputFocusRequester) {
                        // Focus navigation from this field goes to the letter box, the same target
                        // that the IME Next action requests.
                        next = secondInputFocusRequester
                    }
                    .onFocusChanged {
                        if (it.isFocused) {
                            // Any digit field gaining focus hides the character list, so the list
                            // is dismissed whenever typing resumes in a digit field.
                            onCharactersListVisibilityChanged(false)
                        }
                    },
                textStyle = LocalTypography.current.contentBold.copy(textAlign = TextAlign.Center),
                keyboardOptions = KeyboardOptions(
                    autoCorrect = false,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        secondInputFocusRequester.requestFocus()
                    }
                ),
                singleLine = true,
                maxLines = 1,
                backgroundColor = Color.Transparent,
                maxLength = 2
            )
            LicenseUtil.getLicenseCharacter(characterCode).let {
                // The letter is not typed: tapping it opens the character list instead
                RTLText(
                    modifier = Modifier
                        .width(64.dp)
                        .focusRequester(secondInputFocusRequester)
                        .onFocusChanged {
                            // Cancelling the previous job first means that if focus arrives and
                            // leaves again within 400 ms, the pending show is dropped and only the
                            // hide runs.
                            showListJob.value?.cancel()
                            showListJob.value = coroutineScope.launch {
                                // Losing focus hides the list at once, while gaining focus waits
                                // 400 ms before asking to show it.
                                if (!it.isFocused) {
                                    onCharactersListVisibilityChanged(false)
                                } else {
                                    delay(400L)
                                    onCharactersListVisibilityChanged(it.isFocused)
                                }
                            }
                        }
                        .focusOrder(secondInputFocusRequester) {
                            // Moving backwards from the letter box returns to the first field; the
                            // focusTarget below is what makes this text focusable.
                            previous = firstInputFocusRequester
                        }
                        .focusTarget()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                coroutineScope.launch {
                                    // Clearing focus first fires the focus-loss path of whichever
                                    // element was focused, including this box's own hide. The
                                    // coroutine launched here is not stored in showListJob, so
                                    // later focus changes do not cancel it, and after 400 ms it
                                    // asks to show the list.
                                    focusManager.clearFocus()
                                    delay(400L)
                                    onCharactersListVisibilityChanged(true)
                                }
                            }
                        ),
                    style = LocalTypography.current.contentBold,
                    text = it,
                    textAlign = TextAlign.Center
                )
            }
            // The third field sits between the letter box and the divider and takes the widest
            // share of the row: weight 3, against 2.5 for each outer group.
            TextInput(
                value = thirdSectionValue.value,
                onValueChange = { value ->
                    if (value.isEmpty() && thirdSectionValue.value.isNotEmpty()) {
                        // Deleting the last remaining character, so that the text goes from
                        // non-empty to empty, sends focus back to the first field and skips the
                        // letter box.
                        firstInputFocusRequester.requestFocus()
                    }
                    thirdSectionValue.value = value
                    if (value.length == 3) {
                        // Three characters complete this section, so focus advances to the fourth
                        // field. The state is written before onValueChanged, so the report
                        // includes this keystroke.
                        fourthInputFocusRequester.requestFocus()
                    }
                    onValueChanged(result)
                },
                modifier = Modifier
                    .weight(3f)
                    .fillMaxHeight(),
                textFieldModifier = Modifier
                    .focusRequester(thirdInputFocusRequester)
                    .focusOrder(thirdInputFocusRequester) {
                        next = fourthInputFocusRequester
                        // Backward navigation also skips the letter box and lands on the first
                        // field.
                        previous = firstInputFocusRequester
                    }
                    .onFocusChanged {
                        if (it.isFocused) {
                            onCharactersListVisibilityChanged(false)
                        }
                    }
                    .onKeyEvent { keyEvent ->
                        if (keyEvent.key == Key.Backspace && thirdSectionValue.value.isEmpty()) {
                            // A backspace in an already empty field produces no value change, so
                            // onValueChange never sees it; this key handler covers that case and
                            // moves focus back to the first field.
                            firstInputFocusRequester.requestFocus()
                        }
                        // Returning false leaves the key event unconsumed, so the text field still
                        // handles it normally.
                        false
                    },
                textStyle = LocalTypography.current.contentBold.copy(textAlign = TextAlign.Center),
                keyboardOptions = KeyboardOptions(
                    autoCorrect = false,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        fourthInputFocusRequester.requestFocus()
                    }
                ),
                singleLine = true,
                maxLines = 1,
                backgroundColor = Color.Transparent,
                maxLength = 3
            )
            // Thin vertical rule separating the third field from the fourth group.
            Divider(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(100.dp))
                    .padding(horizontal = 0.dp, vertical = 16.dp),
                color = LocalColors.current.iBlueDark,
            )
            // The fourth field fills this weighted box below an 8 dp top padding, and a fixed
            // caption is laid over it at the top center.
            Box(
                modifier = Modifier.weight(2.5f),
                contentAlignment = Alignment.TopCenter
            ) {
                TextInput(
                    value = fourthSectionValue.value,
                    onValueChange = { value ->
                        if (value.isEmpty() && fourthSectionValue.value.isNotEmpty()) {
                            // Emptying this field by deletion returns focus to the third field.
                            thirdInputFocusRequester.requestFocus()
                        }
                        fourthSectionValue.value = value
                        if (value.length == 2) {
                            // Two characters complete the whole input, so focus is cleared instead
                            // of moved, the same as the Done action below.
                            focusManager.clearFocus()
                        }
                        onValueChanged(result)
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 8.dp),
                    textFieldModifier = Modifier
                        .focusRequester(fourthInputFocusRequester)
                        .focusOrder(fourthInputFocusRequester) {
                            previous = thirdInputFocusRequester
                        }
                        .onFocusChanged {
                            if (it.isFocused) {
                                onCharactersListVisibilityChanged(false)
                            }
                        }
                        .onKeyEvent { keyEvent ->
                            if (keyEvent.key == Key.Backspace && fourthSectionValue.value.isEmpty()) {
                                // As in the third field, a backspace in an empty field never
                                // reaches onValueChange, so focus goes back to the third field
                                // here. Returning false below lets the field still process the
                                // key.
                                thirdInputFocusRequester.requestFocus()
                            }
                            false
                        },
                    textStyle = LocalTypography.current.contentBold.copy(textAlign = TextAlign.Center),
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    singleLine = true,
                    maxLines = 1,
                    backgroundColor = Color.Transparent,
                    maxLength = 2
                )
                // Drawn at the top center of the box with 4 dp padding, so it sits within the 8 dp
                // band that the field's top padding leaves free.
                RTLText(
                    modifier = Modifier.padding(top = 4.dp),
                    color = LocalColors.current.iBlueDark,
                    style = LocalTypography.current.contentVerySmall,
                    text = "ایران"
                )
            }
        }
    }

}
