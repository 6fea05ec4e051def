/*
 * Lays out the notifications screen body as a full-size column. It shows the notification grid
 * when there are item states and an empty-state text otherwise. Two visibility trackers on the
 * grid state then report the first and last visible notification keys as screen events. One
 * tracker is debounced by 0.2 s and sends a read-mark event, and the other sends a plain
 * visibility event. Both trackers are keyed by the start counter, so their tracking is tied to
 * each screen start.
 */
package ru.valvonex.client.screensimpl.notifications

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.notifications.event.NotificationsScreenEvents
import ru.valvonex.models.screen.state.NotificationState
import ru.valvonex.models.screen.state.NotificationsState
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogicKey
import ru.valvonex.uikit.compose.isWideScreen

/**
 * Holds state the caller already derived, such as the emptiness flag, column count and split
 * notification arrays. Nothing here recomputes them from notificationsState.
 */
internal class NotificationsScreenContent(
    private val areItemStatesEmpty: Boolean,
    private val notificationsState: State<NotificationsState>,
    private val screen: NotificationsComposeScreen,
    private val paddingStartEnd: Dp,
    private val lazyGridState: LazyStaggeredGridState,
    private val columnsCount: Int,
    private val systemNotifications: Array<NotificationState>,
    private val storyNotifications: Array<NotificationState>,
    private val notifications: Array<NotificationState>,
    private val startStopScreenState: State<OnStartStopScreenState>,
    private val screenWidthDp: Dp,
) {
    /**
     * The padding comes from the enclosing scaffold. The grid uses only its top value, while the
     * empty text receives all of it.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Modifier.weight(1f) lets the grid take the column height left after any siblings.
            // The shimmer follows the live isLoading value, which is read on each recomposition.
            if (!areItemStatesEmpty) {
                screen.NotificationsGrid(
                    startEndPadding = paddingStartEnd,
                    topPadding = padding.calculateTopPadding(),
                    lazyListState = lazyGridState,
                    spanCount = columnsCount,
                    systemNotifications = systemNotifications,
                    storyNotifications = storyNotifications,
                    notifications = notifications,
                    onStartStopState = startStopScreenState,
                    shouldShowShimmer = notificationsState.value.isLoading,
                    modifier = Modifier.weight(1f),
                    screenWidth = screenWidthDp,
                )
            } else {
                // On wide screens the empty text gets a 12 dp gap above it; otherwise the gap is 0
                // dp.
                val firstColumnPadding = if (isWideScreen()) 12.dp else 0.dp
                Spacer(modifier = Modifier.height(firstColumnPadding))
                screen.EmptyText(
                    bodyPaddings = padding,
                    startEndPadding = paddingStartEnd,
                )
            }

            // Only notification items are reported; the stories row and spacers are skipped
            lazyGridState.ApplyItemsVisibleChangedLogicKey(
                key = startStopScreenState.value.countStart,
                debounce = 0.2.toDuration(DurationUnit.SECONDS),
                filter = { key -> key != "stories" && key != "spacer" && key != "spacer_2" },
                eventDelegate = remember(screen) {
                    { keys ->
                        val keysStrings = keys.map { it as? String ?: "" }
                        // The filter lambda drops the stories and spacer keys. Any non-String key
                        // becomes "". If the delegate receives n1, n2 and n3, the event carries n1
                        // and n3. remember(screen) keeps the same delegate instance across
                        // recompositions while the screen is unchanged.
                        screen.fireEvent(NotificationsScreenEvents.VisibleKeysReadMarkEvent(keysStrings.first(), keysStrings.last()))
                    }
                },
            )

            // Same key and filter as the tracker above, but without a debounce argument, so it
            // uses that function's default.
            lazyGridState.ApplyItemsVisibleChangedLogicKey(
                key = startStopScreenState.value.countStart,
                filter = { key -> key != "stories" && key != "spacer" && key != "spacer_2" },
                eventDelegate = remember(screen) {
                    { keys ->
                        val keysStrings = keys.map { it as? String ?: "" }
                        // This tracker sends the visible range as VisibleKeysEvent instead of a
                        // read-mark event, with the same first and last mapping.
                        screen.fireEvent(NotificationsScreenEvents.VisibleKeysEvent(keysStrings.first(), keysStrings.last()))
                    }
                }
            )
        }
    }
}
