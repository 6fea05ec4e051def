/*
 * Wraps a video block in a full-width Box. When focus tracking is on, it measures after each
 * layout pass how much of the block's area lies inside its parent. The percent, the pixel area and
 * the bounds are kept in remembered state. Two coroutines watch that state through snapshotFlow
 * and report changes through fireEvent as visibility and layout events. An optional debug overlay
 * prints the measurements and tints the block by focus and by whether playStopState marks this
 * item as playing.
 */
package ru.valvonex.client.screensimpl.infinity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import kotlin.math.max

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.infinity.InfinityPlayStopState
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun InfinityVideoBlockWrapper(
    itemId: Int,
    enableFocusTracking: Boolean,
    isItemFocused: Boolean,
    fireEvent: (event: ScreenEvent) -> Unit,
    playStopState: State<InfinityPlayStopState>,
    modifier: Modifier = Modifier,
    showDebugAreaInfo: Boolean = GeneralConstants.DevelopOptions.sInfinityShowCurrentVideoDebugInfo,
    content: @Composable BoxScope.() -> Unit = {}
) {
    // Whole percent of the block's area inside the parent, written only by the position tracker
    // below.
    val visibleAreaPercents = remember {
        mutableIntStateOf(0)
    }
    val visibleAreaPx = remember {
        mutableIntStateOf(0)
    }
    // Changes only when the percent moves between zero and non-zero, so the visibility flow below
    // emits flips rather than every percent change.
    val itemIsVisible = remember {
        derivedStateOf { visibleAreaPercents.intValue > 0 }
    }
    // Stays null until the first layout callback; until then the layout event reports 0 for top
    // and left.
    val boundsInParent = remember {
        mutableStateOf<Rect?>(null)
    }
    val currentModifier = modifier.fillMaxWidth()
    // The lambda ignores its Modifier argument and returns a fresh onGloballyPositioned modifier;
    // conditional applies it only when focus tracking is enabled.
    val positionTracker = remember {
        { _: Modifier ->
            Modifier.onGloballyPositioned { childCoordinates: LayoutCoordinates ->
                childCoordinates.parentLayoutCoordinates?.let { parentCoordinates: LayoutCoordinates ->
                    val parentSize: IntSize = parentCoordinates.size
                    // These bounds can go below zero or past the parent's size when the block is
                    // scrolled partly out of view.
                    val childBounds = childCoordinates.boundsInParent()
                    val childSize = childCoordinates.size

                    // Part of the item's height that lies within the parent's bounds
                    val visibleHeight = if (childBounds.top >= 0f && childBounds.bottom <= parentSize.height.toFloat()) {
                        childSize.height.toFloat()
                    } else if (childBounds.top >= 0f && childBounds.bottom > parentSize.height.toFloat()) {
                        parentSize.height.toFloat() - childBounds.top
                    } else if (childBounds.top <= 0f && childBounds.bottom <= parentSize.height.toFloat()) {
                        max(
                            a = 0f,
                            b = childBounds.bottom
                        )
                    } else if (childBounds.top <= 0f) {
                        if (childBounds.bottom > parentSize.height.toFloat()) {
                            parentSize.height.toFloat()
                        } else {
                            0f
                        }
                    } else {
                        0f
                    }

                    // Part of the item's width that lies within the parent's bounds
                    val visibleWidth = if (childBounds.left >= 0f && childBounds.right <= parentSize.width.toFloat()) {
                        childSize.width.toFloat()
                    } else if (childBounds.left >= 0f && childBounds.right > parentSize.width.toFloat()) {
                        parentSize.width.toFloat() - childBounds.left
                    } else if (childBounds.left <= 0f && childBounds.right <= parentSize.width.toFloat()) {
                        max(
                            a = 0f,
                            b = childBounds.right
                        )
                    } else if (childBounds.left <= 0f) {
                        if (childBounds.right > parentSize.width.toFloat()) {
                            parentSize.width.toFloat()
                        } else {
                            0f
                        }
                    } else {
                        0f
                    }

                    // childArea is an Int and the visible area is a Float. For a zero-size block,
                    // 0f / 0 gives NaN, and toInt turns NaN into 0 percent.
                    val childArea = childSize.width * childSize.height
                    val calculatedVisibleArea = visibleWidth * visibleHeight
                    // Example: a 1080 by 500 block with 200 rows visible gives 1080 * 200 = 216000
                    // px, and 216000 / 540000 * 100 = 40 percent.
                    val areaPercent = (calculatedVisibleArea / childArea * 100).toInt()

                    // These writes are what the snapshotFlows below observe.
                    visibleAreaPercents.intValue = areaPercent
                    visibleAreaPx.intValue = calculatedVisibleArea.toInt()
                    boundsInParent.value = childBounds
                }
            }
        }
    }
    Box(
        modifier = currentModifier.conditional(
            condition = enableFocusTracking,
            ifTrue = positionTracker,
            ifFalse = { Modifier }
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
        if (enableFocusTracking) {
            // With a Unit key the coroutine starts once per entry into composition and keeps the
            // itemId and fireEvent it captured at launch.
            LaunchedEffect(Unit) {
                // snapshotFlow emits the current value first, so one event with isVisible false is
                // sent at start, then one on each flip.
                snapshotFlow { itemIsVisible.value }.collect {
                    fireEvent(
                        VideoItemVisibilityEvent(
                            itemId = ItemId(id = itemId),
                            isVisible = itemIsVisible.value
                        )
                    )
                }
            }

            LaunchedEffect(Unit) {
                // Keyed on the percent only: the pixel area and bounds are read when the percent
                // changes, so a pixel change that leaves the percent the same sends nothing.
                snapshotFlow { visibleAreaPercents.intValue }.collect {
                    val params = boundsInParent.value
                    fireEvent(
                        VideoItemLayoutEvent(
                            itemId = ItemId(id = itemId),
                            percentsVisible = visibleAreaPercents.intValue,
                            areaVisiblePx = visibleAreaPx.intValue,
                            topBoundPx = params?.top?.toInt() ?: 0,
                            leftBoundPx = params?.left?.toInt() ?: 0
                        )
                    )
                }
            }

            if (showDebugAreaInfo) {
                // Reading the value during composition makes the overlay recompose when the play
                // state changes.
                val currentPlayedVideo = playStopState
                // The item counts as playing only if the state names this itemId and its isPlay
                // flag is set.
                val videoIsPlayed =
                    currentPlayedVideo.value.itemId == itemId && currentPlayedVideo.value.isPlay
                val debugVideoInfo = buildString {
                    append("Блок в фокусе: ")
                    append(isItemFocused)
                    append("\n")

                    append("Видео найдено и играет: ")
                    append(videoIsPlayed)
                    append("\n")

                    append("Видимая площадь, %: ")
                    append(visibleAreaPercents.intValue)
                    append("\n")

                    append("Видимая площадь, пикселы^2: ")
                    append(visibleAreaPx.intValue)
                    append("\n")
                }
                // The overlay is centred over the content; its text lists focus, playing, percent
                // and pixel area, each on its own line.
                DsKitTextView(
                    DsTypo.metioche,
                    DsColor.sofala.color,
                    "",
                    Modifier
                        .align(Alignment.Center)
                        .background(
                            color = alpha(
                                0.3f,
                                when {
                                    // The tint uses 0.3 alpha: one colour when the block is
                                    // focused but not playing, another when focused and playing,
                                    // and transparent otherwise.
                                    isItemFocused && !videoIsPlayed ->
                                        DsColor.raifeisen.color

                                    isItemFocused && videoIsPlayed ->
                                        DsColor.sberbank.color

                                    else -> Color.Transparent
                                }
                            ),
                            shape = RectangleShape
                        ),
                    text = debugVideoInfo
                )
            }
        }
    }
}
