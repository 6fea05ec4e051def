/*
 * Draws the vertical series pager. On each run it reads the item list and the first-frame state,
 * and starts two launched effects plus screen.AutoScroll. It then builds a VerticalPager whose
 * pages are drawn by VerticalSeriesPagerPageContent. Effect blocks and the page key function are
 * cached in the composer and rebuilt only when one of their inputs reports a change, while each
 * LaunchedEffect restarts its block only when its keys change. The pager state and the scroll,
 * animation and interaction flags are the same MutableState objects handed to the effects,
 * AutoScroll and every page, and this sharing is how they coordinate.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier

import kotlinx.coroutines.CoroutineScope

import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesFavouriteState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPipState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerPositionState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerScreenState
import ru.valvonex.uikit.compose.fastInSlowOut

/**
 * Holds every input as a field so that invoke can be passed to Compose as a plain function of
 * Composer and change flags. The MutableState fields are written by the effects and pages, not
 * owned by this class.
 */
@Suppress("LongParameterList")
internal class VerticalSeriesPagerContent(
    val state: State<VerticalSeriesPlayerScreenState>,
    val rememberedCurrentPage: Int,
    val renderedFirstFrameState: State<FlowRenderedFrameState>,
    val currentPageIndex: MutableIntState,
    val controlsAreVisible: MutableState<Boolean>,
    val keepControlsUp: MutableState<Boolean>,
    val userInteraction: MutableState<Boolean>,
    val screen: VerticalSeriesPlayerScreen,
    val scrollByUserState: MutableState<Boolean>,
    val animationInProgressState: MutableState<Boolean>,
    val videoEndState: State<FlowVideoEndState>,
    val pagerState: PagerState,
    val bufferingState: State<BufferingState>,
    val isInPipMode: State<Boolean>,
    val modifier: Modifier,
    val backArrowIsVisible: MutableState<Boolean>,
    val errorState: State<ErrorState>,
    val playPauseState: State<PlayPauseState>,
    val videoCuesState: State<FlowVideoCuesState>,
    val playerPositionState: State<VerticalSeriesPlayerPositionState>,
    val videoSizeState: State<FlowVideoSizeState>,
    val verticalSeriesFavouriteState: State<VerticalSeriesFavouriteState>,
    val informerIsVisible: MutableState<Boolean>,
    val screenPipState: State<VerticalSeriesPipState>,
    val scope: CoroutineScope,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the change flags report unchanged inputs and the composer is
        // skipping; in that case skipToGroupEnd keeps the previous output.
        if ((changed and 3) != 2 || !composer.skipping) {
            // Items and the rendered frame are read here because they become LaunchedEffect keys
            // below; reading .value also makes this scope recompose when they change.
            val items = state.value.itemStates
            val renderedFrame = renderedFirstFrameState.value
            composer.startReplaceGroup(1318158078)
            // The auto-scroll effect object is reused until any of its seven inputs reports a
            // change. The item array is checked with changedInstance, so a new array counts as a
            // change even if its contents are the same.
            val currentPageEffect = composer.cache(
                composer.changed(currentPageIndex) or composer.changed(rememberedCurrentPage) or
                    composer.changedInstance(items) or composer.changed(controlsAreVisible) or
                    composer.changed(keepControlsUp) or composer.changed(renderedFirstFrameState) or
                    composer.changed(userInteraction),
            ) {
                VerticalSeriesAutoScrollEffect(currentPageIndex, rememberedCurrentPage, items, controlsAreVisible, keepControlsUp, renderedFirstFrameState, userInteraction)
            }
            composer.endReplaceGroup()
            // A change to any key cancels the running auto-scroll effect and starts it again. Keys
            // compare by equality, so a change to only the other cache inputs swaps the block
            // without restarting it.
            LaunchedEffect(
                key1 = rememberedCurrentPage,
                key2 = items,
                key3 = renderedFrame,
                block = currentPageEffect,
                composer = composer,
                `$changed` = 0,
            )
            // AutoScroll gets the same scroll, animation and video-end states that the effects and
            // pages use, so writes from any of them are seen by the rest.
            screen.AutoScroll(
                rememberedCurrentPage = rememberedCurrentPage,
                scrollByUserState = scrollByUserState,
                animationInProgressState = animationInProgressState,
                videoEndState = videoEndState,
                pagerState = pagerState,
                composer = composer,
                `$changed` = 0,
            )
            // Only the isBuffering boolean is used as the key, so changes to other fields of the
            // buffering state do not restart the effect; the effect reads the full State itself.
            val buffering = bufferingState.value.isBuffering
            composer.startReplaceGroup(1318181560)
            val bufferingEffect = composer.cache(
                composer.changed(bufferingState) or composer.changed(scrollByUserState) or
                    composer.changed(animationInProgressState) or composer.changed(pagerState) or
                    composer.changed(rememberedCurrentPage),
            ) {
                BufferingScrollEffect(bufferingState, scrollByUserState, animationInProgressState, pagerState, rememberedCurrentPage)
            }
            composer.endReplaceGroup()
            LaunchedEffect(
                key1 = buffering,
                block = bufferingEffect,
                composer = composer,
                `$changed` = 0,
            )
            // The final snap onto a page is animated by a 500 ms tween eased with fastInSlowOut,
            // whether a user fling or a programmatic scroll ended it.
            val flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(
                state = pagerState,
                snapAnimationSpec = tween(
                    durationMillis = 500,
                    easing = fastInSlowOut,
                ),
                composer = composer,
                `$changed` = 24576,
                `$default` = 6,
            )
            composer.startReplaceGroup(1318196663)
            // The key function is rebuilt only when a different item array instance arrives, so
            // recompositions with the same array keep the same page keys.
            val pageKey = composer.cache(composer.changedInstance(items)) {
                verticalSeriesPageKey(items)
            }
            composer.endReplaceGroup()
            // userScrollEnabled is false in picture-in-picture mode, which blocks swiping; scrolls
            // driven through pagerState by the effects still work.
            VerticalPager(
                state = pagerState,
                modifier = modifier,
                flingBehavior = flingBehavior,
                userScrollEnabled = !isInPipMode.value,
                key = pageKey,
                pageContent = rememberComposableLambda(
                    key = 1747346755,
                    block = VerticalSeriesPagerPageContent(
                        pagerState,
                        scrollByUserState,
                        animationInProgressState,
                        userInteraction,
                        rememberedCurrentPage,
                        items,
                        screen,
                        backArrowIsVisible,
                        renderedFirstFrameState,
                        errorState,
                        playPauseState,
                        videoCuesState,
                        playerPositionState,
                        videoSizeState,
                        controlsAreVisible,
                        state,
                        bufferingState,
                        verticalSeriesFavouriteState,
                        informerIsVisible,
                        keepControlsUp,
                        screenPipState,
                        isInPipMode,
                        scope,
                    ),
                    composer = composer,
                ),
                composer = composer,
                `$changed` = 0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
