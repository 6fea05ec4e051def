/*
 * Top-level composable that draws one story notification by calling the screen's
 * NotificationStoryItem member with the given loading flag, modifier and width.
 */
package ru.valvonex.client.screensimpl.notifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.models.screen.state.NotificationState

@Composable
fun NotificationStoryItemComposable(
        screen: NotificationsComposeScreen,
        item: NotificationState,
        position: Int,
        areNotificationsLoading: Boolean,
        onClick: (Int) -> Unit,
        modifier: Modifier,
        screenWidth: Dp,
) {
    // The position-taking onClick becomes a no-argument lambda bound to this position, so a click
    // on item 3 calls onClick(3).
    screen.NotificationStoryItem(
            item, position, areNotificationsLoading, { onClick(position) }, modifier, screenWidth
    )
}
