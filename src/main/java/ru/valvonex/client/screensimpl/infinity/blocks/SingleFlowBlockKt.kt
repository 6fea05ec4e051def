/*
 * Draws one full-width card of the infinity feed: a dark frame with rounded corners, infinityWidth
 * wide, holding a FlowCard sized by screen class, with a volume button and a fading end screen
 * drawn over the card. All player data arrives as read-only State objects from the caller, and
 * every user action leaves through fireEvent. Visibility works as a loop: onVisibilityChanged on
 * the inner box writes isVisible, which InfinityRocketHelper watches together with rowPos and
 * startState. Its callback then sends two events to the screen taken from LocalScreen.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screensimpl.flow.CommonFlowConstants
import ru.valvonex.client.screensimpl.flow.EndScreen
import ru.valvonex.client.screensimpl.flow.FlowCard
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.client.screensimpl.infinity.FlowVolumeClickEvent
import ru.valvonex.client.screensimpl.infinity.InfinityRocketHelper
import ru.valvonex.client.screensimpl.infinity.InstantHydraVisibleSingleEvent
import ru.valvonex.client.screensimpl.infinity.VisibleSingleItemEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.FlowVolumeState
import ru.valvonex.models.screen.state.infinity.InfinityFlowSingleItemState
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.utils.SoleaItem

/**
 * A null infinityItem still draws a card, built from a default FlowItemState, but it never
 * subscribes to visibility events.
 */
@Composable
fun SingleFlowBlock(
    infinityItem: InfinityFlowSingleItemState?,
    flowConstants: CommonFlowConstants,
    itemIndex: Int,
    fireEvent: (ScreenEvent) -> Unit,
    errorState: State<ErrorState>,
    bufferingState: State<BufferingState>,
    playPauseState: State<PlayPauseState>,
    renderedFirstFrameState: State<FlowRenderedFrameState>,
    playerPositionState: State<FlowPlayerPositionState>,
    playerCuesState: State<FlowVideoCuesState>,
    videoSizeState: State<FlowVideoSizeState>,
    videoEndState: State<FlowVideoEndState>,
    volumeState: State<FlowVolumeState>,
    isActiveNow: Boolean,
    rowPos: Int,
    startState: State<OnStartStopScreenState>,
    infinityWidth: Dp,
    modifier: Modifier = Modifier
) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Falls back to a default FlowItemState when either the wrapper or its flowItemState is
        // null, so the code below never handles null.
        val item = infinityItem?.flowItemState ?: FlowItemState()
        // The state is seeded from isInFavorites only on first composition; later changes to the
        // item do not reset it, because remember has no key.
        val removedFlowState = remember { mutableStateOf(item.isInFavorites) }
        val isVisibleFirstTimeState = remember { mutableStateOf(false) }
        // Written by the onVisibilityChanged callback further down and read by the visibility
        // subscription. It starts as false, so the item counts as hidden until the first callback.
        val isVisible = remember { mutableStateOf(false) }
        val screen = LocalScreen.current
        // Read here, during composition, because the visibility callback below runs later, outside
        // composition, and needs the captured value.
        val isWideScreen = isWideScreen()

        // Stub items and null items skip the subscription, so they never send visibility events.
        if (infinityItem != null && !item.isStub) {
            InfinityRocketHelper().SubscribeToVisibleSingleItem(
                isVisible = isVisible.value,
                rowPos = rowPos,
                startState = startState,
                onVisibilityChanged = {
                    screen.event(InstantHydraVisibleSingleEvent(rowPos))
                    screen.event(VisibleSingleItemEvent(infinityItem, rowPos, isWideScreen))
                },
            )
        }
        // The corner radius is 20 dp on wide screens and 16 dp otherwise, which matches the clip
        // applied to FlowCard below.
        Box(modifier = Modifier
            .width(width = infinityWidth)
            .background(color = DsColor.osaka.color,
                shape = RoundedCornerShape(if (flowConstants.isWideScreen) 20.dp else 16.dp)
            )
        ) {
            // The caller's modifier is applied to this inner box, not to the outer frame. A wide
            // screen gets a fixed 536×858 dp box; otherwise aspectRatio(0.625) sets height to
            // width / 0.625, so a 320 dp width gives a 512 dp height.
            Box(modifier = modifier
                .conditional(
                    flowConstants.isWideScreen,
                    { size(536.dp, 858.dp) },
                    { aspectRatio(0.625F) }
                )
                .align(Alignment.Center)
                .onVisibilityChanged {
                    // Stores every visibility change, both true and false, for the subscription
                    // above.
                    isVisible.value = it
                },
                contentAlignment = Alignment.TopCenter) {
                // Created inside this box and passed to FlowCard, so it lasts only as long as this
                // card stays in composition.
                val isAnimationCompleted = remember { mutableStateOf(false) }
                // The arguments are positional, so their order must match FlowCard's parameter
                // list. itemIndex is passed twice, and the trailing lambda holds the overlays
                // drawn on top of the card.
                FlowCard(
                    item,
                    flowConstants,
                    fireEvent,
                    errorState,
                    bufferingState,
                    playPauseState,
                    renderedFirstFrameState,
                    playerPositionState,
                    playerCuesState,
                    videoSizeState,
                    isAnimationCompleted,
                    removedFlowState,
                    isVisibleFirstTimeState,
                    itemIndex,
                    itemIndex,
                    isActiveNow,
                    {},
                    (if (flowConstants.isWideScreen) {
                        // On wide screens the card is clipped only when infinityWidth equals the
                        // fixed 536 dp card width. At any other width it is drawn without rounded
                        // corners.
                        if (infinityWidth == 536.dp) Modifier.clip(RoundedCornerShape(20.dp)) else Modifier
                    } else {
                        Modifier.clip(RoundedCornerShape(16.dp))
                    }).fillMaxSize(),
                    false,
                ) {
                    // The icon only reflects volumeState. Clicking sends FlowVolumeClickEvent and
                    // changes no local state, so the icon switches only when the caller updates
                    // volumeState.
                    DsKitButton(
                        size = if (isWideScreen) DsButton.Size.Ax else DsButton.Size.Pest,
                        style = DsButton.Style.Akira,
                        iconItem = SoleaItem(
                            if (volumeState.value.isVolumeOn) SoleaTypedItem.player_volumeMax_20 else SoleaTypedItem.player_volumeOff_20,
                            SoleaColors.white
                        ),
                        iconMode = DsButton.IconMode.OnlyIcon,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(
                                top = flowConstants.topPadding,
                                end = flowConstants.endPadding,
                            ),
                        onClick = { fireEvent(FlowVolumeClickEvent) },
                        testId = "FlowVolume",
                    )
                    // The end screen is shown only for the active item whose video has just ended
                    val isEndScreenVisible = isActiveNow && videoEndState.value.flowVideoEnd && videoEndState.value.flowVideoIndex == itemIndex
                    // Fades in and out over 300 ms. isEndScreenVisible is also passed to
                    // EndScreen, so that screen can tell when it is fading out.
                    AnimatedVisibility(
                        visible = isEndScreenVisible,
                        modifier = Modifier.fillMaxSize(),
                        enter = fadeIn(tween(300)),
                        exit = fadeOut(tween(300)),
                    ) {
                        EndScreen(
                            fireEvent,
                            itemIndex,
                            isEndScreenVisible,
                            item.hasHomerButton,
                            item.homerButtonTitle,
                            Modifier.combinedClickable(onClick = {}),
                        )
                    }
                }
            }
        }
    }
}
