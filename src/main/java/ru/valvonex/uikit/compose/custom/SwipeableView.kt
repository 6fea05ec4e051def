/*
 * Draws a row whose content slides left over a button laid behind it, snapping between a closed
 * and an open anchor. When this row starts animating while sitting left of zero, and another row's
 * id is recorded in the shared swipedElement, it collapses that element, then stores its own id
 * and state there. A second effect calls onSwipeVisibleEvent whenever the state's current value
 * becomes the open anchor.
 */
package ru.valvonex.uikit.compose.custom

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeableView(
    state: SwipeableState<Int>,
    swipeWidth: Dp,
    id: Int,
    swipedElement: SwipedElement,
    isEnabled: Boolean,
    onSwipeVisibleEvent: () -> Unit,
    button: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {
    val density = LocalDensity.current
    // Anchors are in pixels, so the Dp width is converted first; for example, 80dp at density 2
    // gives 160px and anchors 0 and -160.
    val widthPx = with(density) { swipeWidth.toPx() }
    // State 0 is closed, state 1 reveals the button behind the content
    val anchors = mapOf(0f to 0, -widthPx to 1)

    Box(
        modifier = modifier
            .graphicsLayer { clip = true }
            .swipeable(
                state = state,
                orientation = Orientation.Horizontal,
                anchors = anchors,
                enabled = isEnabled,
                thresholds = { _, _ -> FractionalThreshold(0.3f) }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .offset { IntOffset((state.offset.value + widthPx).roundToInt(), 0) }
                .fillMaxHeight()
        ) {
            button()
        }
        Box(
            modifier = Modifier.offset { IntOffset(state.offset.value.roundToInt(), 0) }
        ) {
            content()
        }
    }

    LaunchedEffect(state) {
        // This emits only when the animation flag flips, so each swipe is checked once when it
        // starts.
        snapshotFlow { state.isAnimationRunning }
            .distinctUntilChanged()
            .collect { isAnimationRunning ->
                if (isAnimationRunning && swipedElement.id != id && state.offset.value < 0) {
                    // The new id and state are recorded only after the other row's collapse
                    // finishes.
                    launch {
                        swipedElement.animateCollapse()
                        swipedElement.id = id
                        swipedElement.state = state
                    }
                }
            }
    }

    LaunchedEffect(state) {
        // The callback runs once per entry into the open state, not on every recomposition.
        snapshotFlow { state.currentValue == 1 }
            .distinctUntilChanged()
            .collect { isSwipedState ->
                if (isSwipedState) {
                    onSwipeVisibleEvent()
                }
            }
    }
}
