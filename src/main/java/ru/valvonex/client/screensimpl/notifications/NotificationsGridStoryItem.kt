/*
 * Draws the story at an index inside a lazy list item by calling the screen's
 * NotificationStoryItem member.
 */
package ru.valvonex.client.screensimpl.notifications

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.valvonex.models.screen.state.NotificationState

@Composable
internal fun LazyItemScope.NotificationsGridStoryItem(
        items: Array<Any>,
        index: Int,
        screen: NotificationsComposeScreen,
        areNotificationsLoading: Boolean,
) {
    // The cast throws if the element at index isn't a NotificationState.
    val item = items[index] as NotificationState
    // Keyed on screen, so one click object is reused across recompositions and rebuilt only when
    // screen changes.
    val onClick = remember(screen) {
        NotificationsGridStoryClick(screen)
    }
    // Watching the story at index 2 fires StoryClickEvent(2).
    screen.NotificationStoryItem(
            item, index, areNotificationsLoading, onItemWatched = { onClick(index) }
    )
}
