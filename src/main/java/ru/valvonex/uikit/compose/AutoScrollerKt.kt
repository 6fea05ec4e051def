/*
 * Keeps a lazy row auto-scrolling through an AutoScroller that is linked to d-pad focus. Each
 * scroll step moves the d-pad selection, animates the list and calls onAutoScroll, unless
 * scrolling is disabled. A DisposableEffect starts the scroller along with a collector of filtered
 * d-pad position changes, and each collected event restarts the scroller. On disposal the
 * collector is cancelled and the scroller is stopped.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import ru.valvonex.nonsdkutils.launchSafe
import ru.valvonex.utils.Tracer

/**
 * Runs an [AutoScroller] for a lazy row and restarts it on d-pad position events that pass [scrollEventsFilter].
 * */
@Composable
fun BasicHorizontalAutoScroller(
    dpad: DpadFocusController?,
    state: LazyListState,
    rowPos: Int,
    spacedByPx: Float,
    targetOffset: Float = 100f,
    interactionPause: Duration = 1000.milliseconds,
    autoscrollPause: Duration = 1000.milliseconds,
    additionKeysForLaunchedEffect: ImmutableArray<Any>? = null,
    scrollDisabledState: State<Boolean> = remember { mutableStateOf(false) },
    scrollEventsFilter: (DpadFocusedPosition, DpadFocusedPosition) -> Boolean = remember (rowPos) {
        { prevPos, nextPos ->
            BasicAutoScrollerDefaultFilter(
                lastEventPos = prevPos,
                currentPos = nextPos,
                rowPos = rowPos,
            )
        }
    },
    onAutoScroll: (suspend (targetItemIndex: Int, newItemCenterOffset: Float) -> Unit)? = null,
) {
    val coroutineScope = rememberCoroutineScope()
    // Remembered without keys, so the pauses, offset, spacing, list state and callbacks from the
    // first composition stay in use; only scrollDisabledState is read live at each scroll.
    val autoscroller = remember {
        AutoScroller(
            interactionPause = interactionPause,
            autoscrollPause = autoscrollPause,
            coroutineScope = coroutineScope,
            listState = state,
            targetOffset = targetOffset,
            spacingPx = spacedByPx,
            onScroll = { targetItemId, newItemOffset ->
                if (!scrollDisabledState.value && coroutineContext.isActive) {
                    dpad?.setSelectedAtRow(rowNum = rowPos, posNum = targetItemId)
                    state.animateScrollToItemIfSupported(targetItemId, 0)
                    onAutoScroll?.invoke(targetItemId, newItemOffset)
                }
            },
        )
    }

    // Any change of the extra keys, dpad or disabled flag disposes the previous run, then re-runs
    // the body with the new values.
    DisposableEffect(
        key1 = additionKeysForLaunchedEffect?.array,
        key2 = dpad,
        key3 = scrollDisabledState.value,
    ) {
        var listenJob: Job? = null
        if (!scrollDisabledState.value) {
            autoscroller.startAutoScroll()
            listenJob = coroutineScope.launchSafe {
                // With a null dpad nothing is collected, so no event restarts the scroller.
                dpad
                    ?.listenToPositionChanges(scrollEventsFilter)
                    ?.collect {
                        if (currentCoroutineContext().isActive) {
                            Tracer.logCallStack("Caught event for row = ", rowPos, "Event is", it)
                            autoscroller.startAutoScroll()
                        }
                    }
            }
        } else {
            autoscroller.stopAutoScroll()
        }

        onDispose {
            Tracer.logCallStack("Disposing auto scroll")
            listenJob?.cancel()
            autoscroller.stopAutoScroll()
        }
    }
}

private fun BasicAutoScrollerDefaultFilter(
    lastEventPos: DpadFocusedPosition?,
    currentPos: DpadFocusedPosition?,
    rowPos: Int,
): Boolean {
    // A Grid? check also passes null, but null?.y never equals rowPos, so both positions must be
    // grid cells on this row; e.g. with rowPos 2, y 2 to y 2 passes and y 1 to y 2 fails.
    return (lastEventPos is DpadFocusedPosition.Grid? && lastEventPos?.y == rowPos) &&
        (currentPos is DpadFocusedPosition.Grid && currentPos.y == rowPos)
}
