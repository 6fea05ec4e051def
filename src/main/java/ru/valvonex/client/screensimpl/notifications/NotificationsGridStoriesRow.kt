/*
 * Renders a horizontally scrolling row of story notifications as one staggered grid item and
 * reports which stories are on screen. The row tracks its own visibility in remembered state. That
 * flag, combined with the loading flag, gates a visible-items subscription that is tied to the
 * row's list state and the screen's start/stop state. Each story gets a key, a content type and a
 * composable, all built from the same array.
 */
package ru.valvonex.client.screensimpl.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.jvm.functions.Function3

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.composeutils.SubscribeToVisibleItems
import ru.valvonex.models.screen.state.NotificationState
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.onVisibilityChanged

internal class NotificationsGridStoriesRow(
    areNotificationsLoading: Boolean,
    startStopScreenState: State<OnStartStopScreenState>,
    paddingStartEnd: Dp,
    storyNotifications: Array<NotificationState>,
    screen: NotificationsComposeScreen,
) : Function3<LazyStaggeredGridItemScope,Composer,Int,Unit> {
    private val areNotificationsLoading = areNotificationsLoading
    private val startStopScreenState = startStopScreenState
    private val paddingStartEnd = paddingStartEnd
    private val storyNotifications = storyNotifications
    private val screen = screen

    override fun invoke(
        `$this$item`: LazyStaggeredGridItemScope,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // Starts false, so no visible items are reported until onVisibilityChanged first reports
        // the row as shown.
        val isRowVisible = remember { mutableStateOf(false) }
        val listState = rememberLazyListState()
        val screenLocals = LocalScreen.current
        // Reporting stays off while notifications load or while the row is hidden; a change to
        // isRowVisible recomposes this call with the new flag.
        SubscribeToVisibleItems(
            isEnabled = isRowVisible.value && areNotificationsLoading.not(),
            listState = listState,
            1,
            startStopScreenState = startStopScreenState,
            handleVisibleItems = NotificationsGridVisibleItemsHandler(screenLocals),
        )
        LazyRow(
            modifier = Modifier
                .onVisibilityChanged { isRowVisible.value = it },
            state = listState,
            contentPadding = PaddingValues(
                horizontal = if (isWideScreen()) {
                    // Wide screens drop the row's side content padding. Narrow screens inset the
                    // first and last story by paddingStartEnd, while the items still scroll into
                    // that padding.
                    0.dp
                } else paddingStartEnd
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The count must equal the array size, because the key, content-type and content
            // adapters all index into storyNotifications.
            items(
                count = storyNotifications.size,
                key = NotificationsGridKeys(NotificationsGridStoryKey, storyNotifications),
                contentType = NotificationsGridStoryContentTypes(storyNotifications),
                itemContent = NotificationsGridStoryItem(
                    storyNotifications,
                    screen,
                    areNotificationsLoading
                )
            )
        }
    }
}
