/*
 * Draws one Flow block of several video posts, returning without drawing anything when the list is
 * null or empty, and stacks them in a column on narrow screens or a row on wide ones. Each post is
 * laid out by the shared itemsBlock lambda, so both layouts run the same per-item setup. Per item,
 * a visibility modifier on the post writes a local Boolean state, which is passed to
 * InfinityRocketHelper.SubscribeToVisibleSingleItem, whose callback sends two screen events
 * carrying the block state, row position, item index and tablet flag.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screensimpl.infinity.InfinityRocketHelper
import ru.valvonex.client.screensimpl.infinity.InfinityVideoBlockWrapper
import ru.valvonex.client.screensimpl.infinity.InstantHydraVisibleCollectionEvent
import ru.valvonex.client.screensimpl.infinity.VisibleSingleItemEvent
import ru.valvonex.client.screensimpl.infinity.blocks.video.HorizontalVideoPlayerBlockConstants
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.papirus.infinity.InfinityPostWrapper
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.FlowVolumeState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityFlowContentHorizontalBlockItemState
import ru.valvonex.models.screen.state.infinity.InfinityPlayStopState
import ru.valvonex.models.screen.state.infinity.InfinityPostOverlayState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.isTabletMode
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Блок Flow с несколькими видео-постами:
 * на широком экране в ряд, на узком в колонку
 */
@Composable
fun FlowContentHorizontalMultiBlock(
    infinityBlockState: InfinityBlockState,
    items: ImmutableArray<InfinityFlowContentHorizontalBlockItemState>?,
    rowPos: Int,
    settings: InfinityBlockSettings,
    startState: State<OnStartStopScreenState>,
    constants: HorizontalVideoPlayerBlockConstants,
    fireEvent: (ScreenEvent) -> Unit,
    onClick: (InfinityPostWrapper) -> Unit,
    item: FlowItemState,
    itemIndex: Int,
    errorState: State<ErrorState?>,
    renderedFirstFrameState: State<FlowRenderedFrameState?>,
    playStopState: State<InfinityPlayStopState?>,
    postOverlayState: State<InfinityPostOverlayState>,
    videoSizeState: State<FlowVideoSizeState?>,
    volumeState: State<FlowVolumeState?>,
    videoEndState: State<FlowVideoEndState?>,
    modifier: Modifier,
) {
    // Guard clause: both null and an empty array end composition here, so itemsBlock never sees an
    // empty list.
    if (items == null || !items.isNotEmpty()) return
    val isScreenTablet = isTabletMode()
    val screen = LocalScreen.current

    /**
     * Набор видео-постов блока
     */
    val itemsBlock = @Composable { isNotColumn: Boolean ->
        items.array.forEachIndexed { index: Int, wrapper: InfinityFlowContentHorizontalBlockItemState ->
            val isVisibilityBasedOnLocalCoordinates = remember { mutableStateOf(false) }
            // The same MutableState object is handed to Post as playingTones, and the visibility
            // callback reads its current value when it builds VisibleSingleItemEvent.
            val isVideoPostVisibleTonesString = remember { mutableStateOf("") }
            val rocketHelper = InfinityRocketHelper()

            // The isVisible argument comes from the state written by the onVisibilityChanged
            // modifier attached to the post below, so visibility measured on the post's own
            // coordinates drives this subscription.
            rocketHelper.SubscribeToVisibleSingleItem(
                isVisible = isVisibilityBasedOnLocalCoordinates.value,
                rowPos = rowPos,
                startState = startState,
                onVisibilityChanged = remember(screen, infinityBlockState, index, rowPos, isScreenTablet) {
                    { visible ->
                        screen.event(InstantHydraVisibleCollectionEvent(infinityBlockState, index))
                        // Sent right after InstantHydraVisibleCollectionEvent, so the two events
                        // reach the screen in that order on every callback.
                        screen.event(
                            VisibleSingleItemEvent(
                                infinityBlockState,
                                rowPos,
                                isScreenTablet,
                                index,
                                isVideoPostVisibleTonesString.value
                            )
                        )
                    }
                },
            )

            // без id у поста используется -1
            val postId: Int = wrapper.objectId() ?: -1

            // isAnonymousPrev is the inverse of the block's loading flag, for example false while
            // the block is still loading.
            InfinityVideoBlockWrapper(
                postId = postId,
                isAnonymousPrev = !infinityBlockState.isLoading,
                useRadius = false,
                fireEvent = fireEvent,
                playStopState = playStopState,
                standAloneStateId = null,
                autoPlay = true,
                isMuted = false,
                useStartDelay = false,
            ) {
                // The overlay is shown only on the post whose id equals the overlay state's
                // itemId.
                val postOverlay = postOverlayState.value.itemId == postId

                // The remember here has no keys, so the lambda is created once per item slot. It
                // keeps writing the same remembered state object, which also lives for the item
                // slot.
                val partOfBlockModifier = Modifier
                    .recomposeTrafficLight()
                    .onVisibilityChanged(remember {
                        { visible: Boolean -> isVisibilityBasedOnLocalCoordinates.value = visible }
                    })

                // Remembered with onClick and wrapper as keys, so Post gets a stable click lambda
                // that still calls the current onClick with the current post.
                val onItemClick = remember(onClick, wrapper) { { onClick(wrapper) } }

                // isMultiblock is true and muteVideo is false for every post in this block,
                // matching isMuted = false on the wrapper.
                Post(
                    infinityBlockState = infinityBlockState,
                    postItemState = wrapper,
                    settings = settings,
                    currentRowId = rowPos,
                    startState = startState,
                    constants = constants,
                    item = item,
                    itemIndex = itemIndex,
                    onClick = onItemClick,
                    errorState = errorState,
                    renderedFirstFrameState = renderedFirstFrameState,
                    videoSizeState = videoSizeState,
                    volumeState = volumeState,
                    videoEndState = videoEndState,
                    muteVideo = false,
                    postModifier = partOfBlockModifier,
                    isOverlay = postOverlay,
                    playingTones = isVideoPostVisibleTonesString,
                    isMultiblock = true
                )
            }
        }
    }

    // TopCenter centres the column or row horizontally when it is narrower than the box.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter,
    ) {
        when {
            // Width decides the layout: at 600 dp the first branch builds a column with 40 dp
            // gaps, while at 800 dp the else branch builds a row spaced by
            // settings.spacingBetween.
            screenWidthDp() < 744.dp -> {
                Column(
                    Modifier
                        .recomposeTrafficLight()
                        .padding(horizontal = settings.spacingStartEnd)
                        .testTag(LocalScreen.current.format("FlowHorizontalMultiBlock")),
                    verticalArrangement = Arrangement.spacedBy(40.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Column posts are centred horizontally, and their gap is fixed at 40 dp
                    // rather than taken from settings.
                    itemsBlock(false)
                }
            }

            else -> {
                // Both branches use the same test tag and start/end padding, so only the direction
                // and spacing of the layout differ.
                Row(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .padding(horizontal = settings.spacingStartEnd)
                        .testTag(LocalScreen.current.format("FlowHorizontalMultiBlock")),
                    horizontalArrangement = Arrangement.spacedBy(settings.spacingBetween),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Row posts are aligned to the top, so posts of different heights line up
                    // along their upper edges.
                    itemsBlock(true)
                }
            }
        }
    }
}
