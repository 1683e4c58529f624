/*
 * Wires the notifications inbox. The view model's state drives the top bar and the list, and the
 * paged items come from state.notifications. User actions go back either as NotificationsContract
 * events or as direct view-model calls. Effects from model.effect are routed to a
 * NotificationsScreenEffectHandler built from navigation callbacks. The unread ids and the lookup
 * on click scan only the pages already loaded, and they use peek so that scanning never triggers
 * more loading.
 */
package ir.dorbenor.notifications.presentation

import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.notifications.presentation.component.NotificationEmptyState
import ir.dorbenor.notifications.presentation.component.NotificationsTopBar
import ir.dorbenor.notifications.presentation.screen.NotificationListItemContent
import ir.dorbenor.notifications.presentation.screen.NotificationsScreenEffectHandler
import kotlinx.collections.immutable.toImmutableSet
import java.net.URLEncoder

/**
 * The notifications inbox: a paged list under the unread filter, a selection mode that marks
 * several read at once, and items that open their target screen or page.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun NotificationsScreen(
    navController: NavController,
    model: NotificationsViewModel = hiltViewModel(),
) {
    ConfigStatusBar(true)
    // Reading .value of the collected state recomposes the whole screen on every state emission.
    val state = model.state.collectAsState().value
    val notifications = state.notifications.collectAsLazyPagingItems()
    val effectHandler = remember(navController) {
        // Rebuilt only when navController changes. A boolean result is written into the previous
        // back stack entry's savedStateHandle, and nothing is written when there is no previous
        // entry. For the web view, the url is form-encoded in UTF-8 so it fits one route segment
        // (e.g. "a b/c" becomes "a+b%2Fc"). A title is added as a query only when it is neither
        // null nor blank.
        NotificationsScreenEffectHandler(
            setBooleanToSavedStateHandle = { key, value -> navController.previousBackStackEntry?.savedStateHandle?.set(key, value) },
            onBack = { navController.navigateUp() },
            onNavigateToScreen = { navController.navigate(it) },
            onNavigateToWebView = { url, title ->
                navController.navigate("WebView/${URLEncoder.encode(url, "UTF-8")}" + if (title.isNullOrBlank()) "" else "?title=${Uri.encode(title)}")
            },
        )
    }
    // Keyed on model, so collection starts once per view model and lasts while the screen is
    // composed.
    LaunchedEffect(model) { model.effect.collect { effectHandler(it) } }

    // Recomputed on each recomposition from loaded, non-null items only. "Select all" therefore
    // covers the unread notifications loaded so far, not the whole inbox.
    val unreadIds = (0 until notifications.itemCount).mapNotNull { notifications.peek(it) }.filter { it.isUnread }.map { it.id }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = LocalColors.current.iBackgroundColorLight,
        topBar = {
            NotificationsTopBar(
                unreadFilterStatus = state.unreadFilterStatus,
                isSelectionModeVisible = state.isSelectionModeVisible,
                isDropDownVisible = state.isDropDownVisible,
                allItemsAreSelected = state.allItemsAreSelected,
                selectedItemsCount = state.selectedNotificationIds.size,
                onBackPressed = { model.event(NotificationsContract.Event.OnNavigateUp) },
                setMenuDropDownVisibility = model::setMenuDropDownVisibility,
                setSelectionModeVisibility = { model.event(NotificationsContract.Event.SetSelectionModeVisibility(it)) },
                onAllItemsCheckBoxClicked = {
                    model.event(NotificationsContract.Event.OnAllItemsCheckBoxClicked(unreadIds.toImmutableSet(), it))
                },
                readSelectedNotifications = model::readSelectedNotifications,
                onClickFilter = model::onClickFilter,
            )
        },
    ) {
        // Builds the row renderer from the paging items, the selection state and the callbacks. It
        // is invoked per index inside the lazy column below.
        val itemContent = NotificationListItemContent(
            notifications = notifications,
            selectedNotificationIds = state.selectedNotificationIds,
            visibleDropDownNotificationId = state.visibleDropDownNotificationId,
            selectionModeVisibility = state.isSelectionModeVisible,
            onReadNotification = { model.onReadNotifications(setOf(it)) },
            onSelectNotification = model::onSelectNotification,
            onClickNotificationItem = { id ->
                (0 until notifications.itemCount).firstNotNullOfOrNull { i -> notifications.peek(i)?.takeIf { it.id == id } }?.let {
                    // An unread item is marked read before the click event is sent, and an already
                    // read one skips that call. An id not found among the loaded items does
                    // nothing at all.
                    if (it.isUnread) model.onReadNotifications(setOf(id))
                    model.event(NotificationsContract.Event.OnNotificationItemClicked(it))
                }
            },
            setVisibleDropDownNotificationId = model::setVisibleDropDownNotificationId,
        )
        LazyColumn(Modifier.fillMaxSize()) {
            items(notifications.itemCount) { index -> itemContent(this, index) }
            when {
                // A refresh or an append in progress both add a spinner after the rows.
                notifications.loadState.refresh is LoadState.Loading || notifications.loadState.append is LoadState.Loading ->
                    item { CustomLoading(isLoading = true) }
                // The empty state needs a finished refresh with zero items. When the refresh has
                // failed, neither branch matches and nothing extra is shown.
                notifications.itemCount == 0 && notifications.loadState.refresh is LoadState.NotLoading ->
                    item { NotificationEmptyState() }
            }
        }
    }
}
