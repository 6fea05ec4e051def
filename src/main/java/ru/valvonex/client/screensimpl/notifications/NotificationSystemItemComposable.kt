/*
 * Top-level composable that draws one system notification by calling the screen's
 * NotificationSystemItem member with the given loading flag, modifier and width.
 */
package ru.valvonex.client.screensimpl.notifications

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.models.screen.state.NotificationState

@Composable
fun NotificationSystemItemComposable(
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
    screen.NotificationSystemItem(
            item, position, areNotificationsLoading, { onClick(position) }, modifier, screenWidth
    )
}
