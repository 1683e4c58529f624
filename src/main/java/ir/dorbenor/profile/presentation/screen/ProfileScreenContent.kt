/*
 * Draws a stateless profile editing screen: a scrolling column with a tappable header (title,
 * name, mobile, avatar) and four fields (national code, city, email, IBAN), plus a confirm button
 * pinned to the bottom. Every shown value is read from the Profile passed in. Every edit, tap and
 * info-icon press is handed to a caller lambda, so the caller owns the state and must recompose
 * with an updated profile for typed text to show. Three remembered FocusRequesters chain the
 * editable fields for keyboard Next and Previous in the order national code, email, IBAN, skipping
 * the read-only city field.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.textField.CustomTextField
import ir.dorbenor.core.presentation.widget.network.NetworkImage
import ir.dorbenor.core.presentation.widget.RTLText


import ir.dorbenor.core.domain.entity.Profile
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R


/**
 * Only the plain text of nameFormatted is used, so any span styling it carries is dropped.
 * onInfoButtonPress gets the description string of the field whose info icon was tapped.
 * isConfirmButtonEnabled is passed straight to the button.
 */
@Composable
internal fun ProfileScreenContent(
    onConfirmButtonClick: () -> Unit,
    isConfirmButtonEnabled: Boolean,
    profileData: Profile,
    nameFormatted: AnnotatedString,
    onEditProfileNameClick: () -> Unit,
    onNationalCodeValueChange: (String) -> Unit,
    onCitySelectionItemPressed: () -> Unit,
    onEmailValueChange: (String) -> Unit,
    onIbanValueChange: (String) -> Unit,
    onInfoButtonPress: (description:String) -> Unit
) {
    // remember keeps the same requester across recompositions, so keyboard actions set up in
    // earlier compositions still point at the field that owns the requester. Each requester is
    // attached below through Modifier.focusRequester.
    val ibanRequester = remember { FocusRequester() }
    val emailRequester = remember { FocusRequester() }
    // Used only by the IBAN field's Done action, to drop focus from the last field in the chain.
    val focusManager = LocalFocusManager.current


    val nationalCodeRequester = remember { FocusRequester() }

    // Scaffold gives the themed surface behind the screen. The padding value passed to its content
    // is not used.
    Scaffold {
        // BottomCenter alignment lays the confirm button over the bottom of the scrolling column.
        // imePadding lifts both the column and the button above the soft keyboard.
        Box(
            modifier = Modifier.Companion.fillMaxSize().imePadding(),
            contentAlignment = Alignment.Companion.BottomCenter
        ) {
            // The column fills the whole Box, so the overlaid button covers its lower part. The
            // 120dp spacer at its end gives enough scroll room for the IBAN field to clear the
            // button.
            Column(
                modifier = Modifier.Companion
                    .fillMaxSize()
                    .imePadding()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Companion.Start
            ) {

                // The whole header row opens name editing. The clickable is chained after both
                // paddings, so the 24dp top margin and the 20dp side margins are not part of the
                // touch area.
                Row(
                    modifier = Modifier.Companion
                        .padding(top = 24.dp)
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                        // Clickable without a ripple indication
                        .composed {
                            // Wrapping the clickable in composed lets remember run inside the
                            // modifier chain. This keeps one MutableInteractionSource for the row
                            // across recompositions.
                            Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onEditProfileNameClick() }
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    // The title and the pen icon sit at the row's start. The weighted spacer below
                    // pushes the name column and the avatar to the end.
                    RTLText(
                        text = stringResource(R.string.profile_edit_title),
                        style = LocalTypography.current.carVehicleTextStyle.copy(
                            fontSize = 14.sp,
                            lineHeight = 22.sp
                        ),
                        color = LocalColors.current.iGrey47
                    )

                    Image(
                        painter = painterResource(R.drawable.ic_edit_pen),
                        contentDescription = stringResource(R.string.menu_profile_logo_description),
                        modifier = Modifier.Companion
                            .padding(8.dp)
                            .requiredSize(16.dp)
                    )

                    // weight(1F) takes all width the other children leave free, whatever the
                    // lengths of the name and title.
                    Spacer(modifier = Modifier.Companion.weight(1F))

                    // End alignment lines the name and the mobile number up on their trailing
                    // edge, next to the avatar.
                    Column(
                        modifier = Modifier.Companion.padding(8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Companion.End
                    ) {

                        // Styling here comes only from this style copy, because only the raw text
                        // of the AnnotatedString is passed.
                        RTLText(
                            text = nameFormatted.text,
                            style = LocalTypography.current.carVehicleTextStyle.copy(
                                fontSize = 16.sp,
                                lineHeight = 26.sp,
                                fontWeight = FontWeight(600)
                            ),
                            color = LocalColors.current.iGrey47
                        )

                        RTLText(
                            text = profileData.mobile,
                            style = LocalTypography.current.carVehicleTextStyle.copy(
                                fontSize = 12.sp,
                                lineHeight = 20.sp
                            ),
                            color = LocalColors.current.iGrey6B
                        )


                    }

                    // A null userOnboardingLogo is passed as an empty string, because the elvis
                    // operator always yields a non-null value.
                    NetworkImage(
                        url = profileData.userOnboardingLogo ?: "",
                        modifier = Modifier.Companion.requiredSize(40.dp)
                    )
                }

                // stringResource is composable, so the info texts are resolved here and not inside
                // the click lambdas. They then serve as remember keys, so a changed string
                // rebuilds the lambda.
                val nationalCodeInfoDescription =
                    stringResource(R.string.profile_national_code_info_dialog_description)
                val nationalCodeHint = stringResource(R.string.profile_national_code_hint)
                val nationalCodeTitle = stringResource(R.string.profile_national_code_title)

                // The national code field uses a number keyboard. Next moves focus straight to the
                // email field, past city. A null nationalCode shows as empty. The trailing-icon
                // lambda is remembered on the callback and the description, so the same instance
                // is reused until either one changes.
                CustomTextField(
                    modifier = Modifier.Companion
                        .padding(top = 24.dp)
                        .padding(horizontal = 20.dp)
                        .focusRequester(nationalCodeRequester),
                    value = profileData.nationalCode.orEmpty(),
                    onValueChange = onNationalCodeValueChange,
                    placeholder = nationalCodeHint,
                    lable = nationalCodeTitle,
                    textFieldModifier = Modifier.Companion.fillMaxWidth(),
                    leadingIcon = R.drawable.ic_national_code,
                    trailingIcon = R.drawable.ic_info,
                    onTrailingIconClick = remember(onInfoButtonPress, nationalCodeInfoDescription) {
                        { onInfoButtonPress(nationalCodeInfoDescription) }
                    },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Companion.Number,
                        autoCorrect = true,
                        imeAction = ImeAction.Companion.Next
                    ),
                    keyboardActions = KeyboardActions(onNext = remember(emailRequester) {
                        { emailRequester.requestFocus() }
                    }),
                )



                // The city info text is resolved in composition for the same reason as the
                // national code strings.
                val cityInfoDescription =
                    stringResource(R.string.city_selection_info_dialog_description)
                val cityHint = stringResource(R.string.profile_city_hint)
                val cityTitle = stringResource(R.string.profile_city_title)

                // The city field is disabled, so it takes no typing and has no focus requester. A
                // tap goes to onCitySelectionItemPressed, where a picker chosen by the caller sets
                // profileData.city. A null city or name shows as empty.
                CustomTextField(
                    modifier = Modifier.Companion
                        .padding(top = 24.dp)
                        .padding(horizontal = 20.dp),
                    value = profileData.city?.name ?: "",
                    enabled = false,
                    placeholder = cityHint,
                    lable = cityTitle,
                    textFieldModifier = Modifier.Companion.fillMaxWidth(),
                    leadingIcon = R.drawable.ic_location,
                    trailingIcon = R.drawable.ic_info,
                    onClick = onCitySelectionItemPressed,
                    onTrailingIconClick = remember(onInfoButtonPress, cityInfoDescription) {
                        { onInfoButtonPress(cityInfoDescription) }
                    },
                    singleLine = true,
                )

                // The email texts are resolved up front, like those of the fields above.
                val emailInfoDescription =
                    stringResource(R.string.profile_email_info_dialog_description)
                val emailInputHint = stringResource(R.string.profile_email_hint)
                val emailInputTitle = stringResource(R.string.profile_email_title)

                // The email field sits in the middle of the focus chain. Next moves to the IBAN
                // field, and Previous moves back to the national code field.
                CustomTextField(
                    modifier = Modifier.Companion
                        .padding(top = 24.dp)
                        .padding(horizontal = 20.dp)
                        .focusRequester(emailRequester),
                    value = profileData.email.orEmpty(),
                    onValueChange = onEmailValueChange,
                    placeholder = emailInputHint,
                    lable = emailInputTitle,
                    textFieldModifier = Modifier.Companion.fillMaxWidth(),
                    leadingIcon = R.drawable.ic_mail,
                    trailingIcon = R.drawable.ic_info,
                    onTrailingIconClick = remember(onInfoButtonPress, emailInfoDescription) {
                        { onInfoButtonPress(emailInfoDescription) }
                    },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Companion.Email,
                        autoCorrect = true,
                        imeAction = ImeAction.Companion.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = remember(ibanRequester) {
                            { ibanRequester.requestFocus() }
                        },
                        onPrevious = remember(nationalCodeRequester) {
                            {
                                // Going back skips the city field, since it has no requester.
                                nationalCodeRequester.requestFocus()
                            }
                        }

                    ),

                    )

                // The IBAN title string is used twice: as the placeholder, and again through
                // stringResource inside labelContent.
                val ibanInfoDescription = stringResource(R.string.profile_iban_info_dialog_description)
                val ibanInputTitle = stringResource(R.string.profile_iban_title)

                // Unlike the other fields, the label is a composable slot showing RTLText, not a
                // plain lable string. A number keyboard with Done closes the chain. Done clears
                // focus through focusManager, and Previous goes back to email.
                CustomTextField(
                    modifier = Modifier.Companion
                        .padding(top = 24.dp)
                        .padding(horizontal = 20.dp)
                        .focusRequester(ibanRequester),
                    value = profileData.iban.orEmpty(),
                    onValueChange = onIbanValueChange,
                    placeholder = ibanInputTitle,
                    labelContent = {
                        RTLText(text = stringResource(R.string.profile_iban_title))
                    },
                    leadingIcon = R.drawable.ic_credit_card_profile,
                    trailingIcon = R.drawable.ic_info,
                    onTrailingIconClick = remember(onInfoButtonPress, ibanInfoDescription) {
                        { onInfoButtonPress(ibanInfoDescription) }
                    },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Companion.Number,
                        autoCorrect = true,
                        imeAction = ImeAction.Companion.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                        },
                        onPrevious = remember(emailRequester) {
                            {
                                // This mirrors the email field's Next, so Next and Previous form a
                                // two-way chain between email and IBAN.
                                emailRequester.requestFocus()
                            }
                        }

                    ),
                )

                // The spacer adds 120dp of empty scroll space at the end, so the last field can
                // scroll up above the overlaid button.
                Spacer(Modifier.Companion.requiredSize(120.dp))
            }

            // The button sits outside the scrolling column, so it stays fixed at the bottom of the
            // Box. The white background is drawn before the 16dp padding, so it fills a full-width
            // strip around the button and hides fields scrolling beneath. Whether it is enabled is
            // decided by the caller.
            CustomFillButton(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .background(LocalColors.current.iWhite, shape = RectangleShape)
                    .padding(16.dp),
                onClick = onConfirmButtonClick,
                enabled = isConfirmButtonEnabled,
                text = stringResource(R.string.profile_confirm_button_text),
            )

        }
    }
}
