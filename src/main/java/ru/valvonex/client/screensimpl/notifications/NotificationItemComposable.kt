/*
 * Top-level composable that draws one notification by calling the screen's NotificationItem member
 * with the given loading flag, modifier and screen width.
 */
package ru.valvonex.client.screensimpl.notifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.models.screen.state.NotificationState

@Composable
fun NotificationItemComposable(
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
    screen.NotificationItem(
            item, position, areNotificationsLoading, { onClick(position) }, modifier, screenWidth
    )
}
