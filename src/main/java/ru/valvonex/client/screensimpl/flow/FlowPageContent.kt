/*
 * Renders one page of a vertical video pager by wrapping FlowCard with overlays: a play/pause tap
 * area, a favorites informer, a fading hint curtain on the page below the current one, and an end
 * screen. FlowPageContent is built once with the pager, player and feature-flag states plus the
 * screen, then invoked for each page index. Every overlay decision compares that index with
 * rememberedCurrentPage. scrollByUserState and animationInProgressState are shared, mutable state
 * handed to the effects and child composables. Player states are read as State values during
 * composition, so a change to any of them recomposes the pages that read it.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope

import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowUiImprovementsState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Holds everything a page needs so the pager's content lambda can pass just a scope and an index;
 * the constructor arguments are fixed, and only the values inside the State holders change over
 * time.
 */
internal class FlowPageContent(
    private val pagerState: PagerState,
    private val scrollByUserState: MutableState<Boolean>,
    private val animationInProgressState: MutableState<Boolean>,
    private val rememberedCurrentPage: Int,
    private val items: ImmutableArray<FlowItemState>,
    private val screen: FlowScreen,
    private val errorState: State<ErrorState>,
    private val bufferingState: State<BufferingState>,
    private val playPauseState: State<PlayPauseState>,
    private val renderedFirstFrameState: State<FlowRenderedFrameState>,
    private val playerPositionState: State<FlowPlayerPositionState>,
    private val playerCuesState: State<FlowVideoCuesState>,
    private val videoSizeState: State<FlowVideoSizeState>,
    private val calculateIsFirstPage: (Boolean) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val videoEndState: State<FlowVideoEndState>,
    private val flowUiImprovementsState: State<FlowUiImprovementsState>,
    private val startState: State<OnStartStopScreenState>,
) {

    /**
     * Declared as an operator so an instance can be called like a composable function, as
     * content(scope, index).
     */
    @Composable
    operator fun invoke(
        scope: PagerScope,
        index: Int,
    ) {

        // Keyed on Unit, so it launches once when this page enters composition and again only if
        // the page leaves and re-enters; every page in composition runs its own copy.
        LaunchedEffect(Unit) {
            flowPagerScrollEffect(pagerState, scrollByUserState, animationInProgressState)
        }

        // With rememberedCurrentPage = 3, page 3 is current and page 4 is next; every other index
        // is neither.
        val isCurrentPage = rememberedCurrentPage == index
        val isNextPage = rememberedCurrentPage + 1 == index
        // The index must lie inside items.array, or this throws.
        val item = items.array[index]
        // Without a key, the flag takes item.isInFavorites only on first composition; later
        // changes to the item are not picked up while the page stays composed.
        val isFavoriteChecked = remember {
            mutableStateOf(item.isInFavorites)
        }
        // Keyed on isCurrentPage, so it resets to false each time this page becomes current or
        // stops being current.
        val isFavoriteClickedByUser = remember(isCurrentPage) { mutableStateOf(false) }
        val constants = screen.LocalCommonFlowConstants.current
        // Remembering the bound reference keyed on screen gives FlowCard the same function object
        // on every recomposition until screen itself changes.
        val onFavoriteCheckedChange = remember(screen) {
            screen::onFavoriteCheckedChange
        }
        // Built anew on each recomposition of this page, not remembered.
        val scrollHandler = FlowPageScrollHandler(
            coroutineScope = coroutineScope,
            pagerState = pagerState,
            screen = screen,
        )

        FlowCard(
            item = item,
            constants = constants,
            onFavoriteCheckedChange = onFavoriteCheckedChange,
            errorState = errorState,
            bufferingState = bufferingState,
            playPauseState = playPauseState,
            renderedFirstFrameState = renderedFirstFrameState,
            playerPositionState = playerPositionState,
            playerCuesState = playerCuesState,
            videoSizeState = videoSizeState,
            scrollByUserState = scrollByUserState,
            isFavoriteChecked = isFavoriteChecked,
            isFavoriteClickedByUser = isFavoriteClickedByUser,
            rememberedCurrentPage = rememberedCurrentPage,
            index = index,
            isCurrentPage = isCurrentPage,
            calculateIsFirstPage = calculateIsFirstPage,
            scrollHandler = scrollHandler,
        ) {

            // One fillMaxSize modifier is shared by the play/pause block and the end-screen
            // container.
            val cardBoxModifier = Modifier.fillMaxSize()
            // Click-to-play is offered only while playback is paused and this page is the current
            // one.
            screen.PlayPauseBlock(
                supportPlayPauseByClick = !playPauseState.value.isPlaying && isCurrentPage,
                wasPausedByUser = playPauseState.value.wasPausedByUser,
                modifier = cardBoxModifier,
            )

            val onFavoriteClick = remember(screen) {
                screen::onFavoriteClick
            }
            val favoriteInformerRowModifier = Modifier
                .align(Alignment.TopEnd)
                .semantics { flowFavoriteOptionSemantics() }
            // Shows the item as in favorites only when all three hold: it is checked, the user
            // clicked it during this stretch as current page, and the page is still current.
            AddToFavoritesInformer(
                index = index,
                constants = constants,
                isInFavorites = isFavoriteChecked.value && isFavoriteClickedByUser.value && isCurrentPage,
                onFavoriteClick = onFavoriteClick,
                modifier = favoriteInformerRowModifier,
            )

            // The end event counts only for the current page and only if its index matches; with
            // current page 3 and flowVideoIndex 3, page 3 gets true and page 4 gets false.
            val isVideoEnded = isCurrentPage &&
                    videoEndState.value.flowVideoEnd &&
                    videoEndState.value.flowVideoIndex == rememberedCurrentPage
            // Read here rather than inside the effect, so the effect uses the value captured when
            // it was launched.
            val shouldHideEndScreen = flowUiImprovementsState.value.shouldHideEndScreen
            // Restarts only when isVideoEnded flips; a change to shouldHideEndScreen alone does
            // not relaunch it.
            LaunchedEffect(isVideoEnded) {
                flowPageEndEffect(isVideoEnded, shouldHideEndScreen, pagerState, scrollByUserState, rememberedCurrentPage)
            }
            // Gradient curtain with a hint shown over the next page
            if (flowUiImprovementsState.value.shouldShowCurtain && isNextPage) {
                // Starts fully opaque and is shared by both layer blocks below; it is remembered
                // only while this page is the next page, so it resets to 1 if the page stops being
                // next and later becomes next again.
                val curtainAlphaState = remember { mutableFloatStateOf(1.0f) }
                LaunchedEffect(Unit) {
                    curtainFadeEffect(pagerState, curtainAlphaState, rememberedCurrentPage)
                }
                // Full-page vertical gradient running from opaque osaka at the top to fully
                // transparent at the bottom; its opacity comes from the remembered alpha layer
                // block.
                Box(
                    Modifier
                        .fillMaxSize()
                        .graphicsLayer(remember { CurtainAlphaLayerBlock(curtainAlphaState) })
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    DsColor.osaka.color,
                                    DsColor.osaka.color
                                        .copy(alpha = 0.0f)
                                )
                            )
                        )
                )
                // Arrow and hint text pinned at the top centre; their layer block reads the same
                // alpha state as the gradient, so the two stay in step.
                Column(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .graphicsLayer(remember { CurtainOffsetLayerBlock(curtainAlphaState) })
                        .padding(top = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_down),
                        contentDescription = ""
                    )
                    DsKitTextView(
                        textStyle = DsTypo.eralato,
                        textColor = DsColor.sofia.color.copy(alpha = 0.72f),
                        text = buildAnnotatedString {
                            append(
                                stringResource(R.string.flow_swipe_up_next_video),
                            )
                        },
                        anchor = "",
                        modifier = Modifier.padding(top = 12.dp),
                    )

                }
            }
            // Visible only after this page's video ended and the end screen is not switched off;
            // it fades in and out over 300 ms between alpha 0 and full opacity.
            AnimatedVisibility(
                visible = isVideoEnded && !shouldHideEndScreen,
                modifier = cardBoxModifier,
                enter = fadeIn(
                    animationSpec = tween(
                        durationMillis = 300,
                    ),
                    initialAlpha = 0f,
                ),
                exit = fadeOut(
                    animationSpec = tween(
                        durationMillis = 300,
                    ),
                    targetAlpha = 0f,
                ),
            ) {
                // Receives the isVideoEnded value computed above rather than working it out again
                // from videoEndState.
                FlowEndScreen(
                    screen = screen,
                    pagerState = pagerState,
                    videoEndState = videoEndState,
                    startState = startState,
                    item = item,
                    isVideoEnd = isVideoEnded,
                    index = index,
                    scrollByUserState = scrollByUserState,
                    rememberedCurrentPage = rememberedCurrentPage,
                )
            }
        }
    }
}
