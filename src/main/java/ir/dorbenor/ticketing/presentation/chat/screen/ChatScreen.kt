/*
 * Renders one ticket's conversation from ChatViewModel's chatUiState and sends user actions back
 * to it. The chat state drives the whole layout: Success shows the message list and a reply bar,
 * Loading shows a centered spinner and the refresh indicator, and any other state shows a retry
 * button. Typing goes through updateNewMessage and sending through postMessage, while isSending
 * swaps the send button for a spinner during a post. Pull-to-refresh and the retry button both
 * call the same refresh.
 */
package ir.dorbenor.ticketing.presentation.chat.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.persianCalendar.PersianCalendar
import ir.dorbenor.ticketing.data.model.ChatMessageModel
import ir.dorbenor.ticketing.presentation.chat.viewModel.ChatViewModel
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * A ticket's chat: its messages (pull to refresh) and a field that sends a reply. The ViewModel
 * reads the ticket id from the route's arguments.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ChatScreen(
    navController: NavController,
    chatId: Int,
    chatTitle: String,
    model: ChatViewModel = hiltViewModel(),
) {
    ConfigStatusBar(true)
    // collectAsState recomposes the screen on every new ChatViewModel state; the lambdas below
    // read state.value again, so they see the latest draft and flags.
    val state = model.chatUiState.collectAsState()
    val chat = state.value.chatState
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = LocalColors.current.iBackgroundColorLight,
        topBar = { SimpleTopBar(title = chatTitle, showBackButton = true, onBackClick = { navController.navigateUp() }) },
        bottomBar = {
            if (chat is UiState.Success) {
                // The reply bar exists only once the chat has loaded, so no reply can be typed
                // while the chat is loading or has failed.
                Row(Modifier.fillMaxWidth().padding(LocalDimensions.current.paddingMedium), verticalAlignment = Alignment.CenterVertically) {
                    // orEmpty shows a null draft as an empty field; each keystroke goes to
                    // updateNewMessage, and the field displays whatever the ViewModel stores back.
                    TextInput(value = state.value.newMessage.orEmpty(), onValueChange = model::updateNewMessage, modifier = Modifier.weight(1f))
                    // While a post is in flight the button is replaced by a spinner, so the same
                    // draft can't be sent twice from here.
                    if (state.value.isSending) {
                        CustomLoading()
                    } else {
                        // Disabled for null, empty or whitespace-only drafts: a draft of two
                        // spaces makes isNullOrBlank true, so the button stays off.
                        CustomFillButton(text = "ارسال", onClick = model::postMessage, enabled = !state.value.newMessage.isNullOrBlank(),
                            modifier = Modifier.padding(start = LocalDimensions.current.paddingSmall))
                    }
                }
            }
        },
    ) { padding ->
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing = chat is UiState.Loading),
            onRefresh = model::refresh,
            indicator = ChatScreenLambda1,
            modifier = Modifier.fillMaxSize().padding(padding),
        ) {
            // The same chat value sets the refresh indicator and picks the body, so a refresh that
            // moves it to Loading replaces the list with the centered spinner.
            when (chat) {
                is UiState.Success -> LazyColumn(
                    contentPadding = PaddingValues(LocalDimensions.current.paddingLarge),
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.paddingSmall),
                ) {
                    // Messages appear in the order of data.messages; nothing here sorts them.
                    items(chat.value.data.messages) { ChatMessage(it) }
                }
                is UiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CustomLoading() }
                else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // Every state that is neither Success nor Loading lands here; the button
                    // retries through the same refresh as the pull gesture.
                    Button(onClick = model::refresh, colors = ButtonDefaults.buttonColors(backgroundColor = LocalColors.current.iBlue),
                        content = ChatScreenLambda2)
                }
            }
        }
    }
}

/** One message: the user's own on the start side in blue, support's on the end side in white. */
@Composable
private fun ChatMessage(message: ChatMessageModel) {
    // isMine picks the side: CenterStart for the user's own messages, CenterEnd for support's.
    // Start follows the layout direction, so in right-to-left it is the right edge.
    Box(Modifier.fillMaxWidth(), contentAlignment = if (message.isMine) Alignment.CenterStart else Alignment.CenterEnd) {
        // Each bubble takes 80% of the row width, so the side alignment leaves a 20% gap that
        // shows who wrote it.
        Card(
            shape = RoundedCornerShape(12.dp),
            backgroundColor = if (message.isMine) LocalColors.current.iBlue else LocalColors.current.iWhite,
            modifier = Modifier.fillMaxWidth(0.8f),
        ) {
            Column(Modifier.padding(LocalDimensions.current.paddingMedium)) {
                RTLText(text = message.text, color = if (message.isMine) LocalColors.current.iWhite else LocalColors.current.iTextColor)
                // createdAt must match yyyy-MM-dd'T'HH:mm:ss followed by a literal Z. It is read
                // as UTC into epoch milliseconds and then shown as a short Persian time. Text with
                // an offset or fractional seconds doesn't match the pattern, and parse throws.
                RTLText(text = CalendarUseCase(PersianCalendar()).convertGregorianToShortPersianTime(
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(message.createdAt).time), color = LocalColors.current.iTextColorNonSignificant)
            }
        }
    }
}
