/*
 * Builds the lazy staggered grid content for the notifications screen. It adds system
 * notifications first, each followed by nothing and the block followed by a full-width spacer,
 * then an optional stories row with its own spacer, then regular notifications. Swiping any
 * notification fires NotificationsCloseButtonClickEvent on the screen. The class is a function
 * object, so an instance is passed directly as the grid's content lambda.
 */
package ru.valvonex.client.screensimpl.notifications

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.NotificationState

/**
 * All inputs are fixed at construction, so changed arrays or loading state take effect only
 * through a new instance.
 */
internal class NotificationsGridItems(
    private val systemNotifications: Array<NotificationState>,
    private val storyNotifications: Array<NotificationState>,
    private val regularNotifications: Array<NotificationState>,
    private val screen: NotificationsComposeScreen,
    private val areNotificationsLoading: Boolean,
    private val paddingStartEnd: Dp,
    private val spacerHeight: Dp,
    private val startStopScreenState: State<OnStartStopScreenState>,
) : (LazyStaggeredGridScope) -> Unit {
    /**
     * The order of the calls below is the visual order in the grid.
     */
    override fun invoke(scope: LazyStaggeredGridScope) {
        with(scope) {
            if (systemNotifications.isNotEmpty()) {
                // Keys come from NotificationState.key, and Compose lazy layouts require keys to
                // be unique across the whole grid, including the regular notifications and the
                // fixed spacer and stories keys.
                items(
                    count = systemNotifications.size,
                    key = { systemNotifications[it].key },
                    itemContent = { index ->
                        NotificationSwiper(
                            item = systemNotifications[index],
                            context = screen.context,
                            areNotificationsLoading = areNotificationsLoading,
                            onSwiped = { item -> screen.fireEvent(NotificationsCloseButtonClickEvent(item)) },
                            horizontalPadding = paddingStartEnd,
                        )
                    }
                )

                // FullLine span makes the spacer cross every column, so it separates sections
                // whatever the column count. Its key "spacer" is excluded by the visibility
                // filters in NotificationsScreenContent.
                item(key = "spacer", span = StaggeredGridItemSpan.FullLine) {
                    Spacer(modifier = Modifier.height(spacerHeight))
                }
            }

            if (storyNotifications.isNotEmpty()) {
                // The stories row is emitted only when there is at least one story, and it gets
                // the whole array rather than one item per story.
                item(key = "stories", span = StaggeredGridItemSpan.FullLine) {
                    StoriesLauncher(
                        isLoading = areNotificationsLoading,
                        startStopScreenState = startStopScreenState,
                        horizontalPadding = paddingStartEnd,
                        stories = storyNotifications,
                        context = screen.context,
                        isShadeRequired = true,
                    )
                }

                // This spacer needs a key distinct from "spacer" because both can be in the grid
                // at once.
                item(key = "spacer_2", span = StaggeredGridItemSpan.FullLine) {
                    Spacer(modifier = Modifier.height(spacerHeight))
                }
            }

            // No emptiness check is needed here, since a count of 0 adds no items.
            items(
                count = regularNotifications.size,
                key = { regularNotifications[it].key },
                itemContent = { index ->
                    NotificationSwiper(
                        item = regularNotifications[index],
                        context = screen.context,
                        areNotificationsLoading = areNotificationsLoading,
                        onSwiped = { item -> screen.fireEvent(NotificationsCloseButtonClickEvent(item)) },
                        horizontalPadding = paddingStartEnd,
                    )
                }
            )
        }
    }
}
