/*
 * Renders one page of the vertical series pager for the page index that VerticalPager passes in.
 * Every page starts a scroll-tracking effect and ends with ShadowAnimation. When the index has an
 * item, the page also sets the back arrow for the initial page, works out whether its informer
 * shows, starts an informer effect, builds an onNextVideo scroll callback and draws
 * VerticalSeriesCard. The flags it writes are the same MutableState objects the pager content and
 * AutoScroll use, so its writes steer scrolling for the whole pager.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf

import kotlinx.coroutines.CoroutineScope

import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesFavouriteState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPipState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerItemState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerPositionState
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerScreenState

/**
 * Page body of the vertical pager: page scroll and informer effects, [VerticalSeriesCard]
 * and the shadow animation.
 */
@Suppress("LongParameterList")
internal class VerticalSeriesPagerPageContent(
    val pagerState: PagerState,
    val scrollByUserState: MutableState<Boolean>,
    val animationInProgressState: MutableState<Boolean>,
    val userInteraction: MutableState<Boolean>,
    val rememberedCurrentPage: Int,
    val items: Array<VerticalSeriesPlayerItemState>,
    val screen: VerticalSeriesPlayerScreen,
    val backArrowIsVisible: MutableState<Boolean>,
    val renderedFirstFrameState: State<FlowRenderedFrameState>,
    val errorState: State<ErrorState>,
    val playPauseState: State<PlayPauseState>,
    val videoCuesState: State<FlowVideoCuesState>,
    val playerPositionState: State<VerticalSeriesPlayerPositionState>,
    val videoSizeState: State<FlowVideoSizeState>,
    val controlsAreVisible: MutableState<Boolean>,
    val state: State<VerticalSeriesPlayerScreenState>,
    val bufferingState: State<BufferingState>,
    val verticalSeriesFavouriteState: State<VerticalSeriesFavouriteState>,
    val informerIsVisible: MutableState<Boolean>,
    val keepControlsUp: MutableState<Boolean>,
    val screenPipState: State<VerticalSeriesPipState>,
    val isInPipMode: State<Boolean>,
    val scope: CoroutineScope,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    /**
     * There is no skip check here, so the whole page body runs on every recomposition of the page.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(pagerScope: PagerScope, page: Int, composer: Composer, changed: Int) {
        composer.startReplaceGroup(1367982840)
        val pageScrollEffect = composer.cache(
            composer.changed(pagerState) or composer.changed(scrollByUserState) or
                composer.changed(animationInProgressState) or composer.changed(userInteraction),
        ) {
            VerticalSeriesPageScrollEffect(pagerState, scrollByUserState, animationInProgressState, userInteraction)
        }
        composer.endReplaceGroup()
        // Keyed on Unit, so the scroll effect starts once when the page enters composition and
        // stops only when it leaves. A later rebuilt block does not restart it.
        LaunchedEffect(
            key1 = Unit,
            block = pageScrollEffect,
            composer = composer,
            `$changed` = 6,
        )
        // Compares with the page remembered by the caller, not pagerState.currentPage. For
        // example, rememberedCurrentPage 3 marks only page 3 as initial until the caller passes a
        // new value.
        val isInitialPage: Boolean = rememberedCurrentPage == page
        // An index past the array, such as page 5 with 5 items, gives null: no card is drawn and
        // only the shadow remains.
        val item: VerticalSeriesPlayerItemState? = items.getOrNull(page)
        composer.startReplaceGroup(1367998657)
        if (item != null) {
            // Written during composition and only by the initial page, so the back arrow follows
            // the overlay flag of the item being watched.
            if (isInitialPage) backArrowIsVisible.value = item.needShowOverlay
            val provided = composer.consume(screen.LocalCommonVerticalSeriesConstants) as VerticalSeriesPlayerScreen.CommonVerticalSeriesConstants
            composer.startReplaceGroup(-1617032775)
            // cache(false) never invalidates, so each page slot creates this state once, starting
            // as true, and reassigns it below on every pass.
            val informerState = composer.cache(false) { mutableStateOf(true) }
            composer.endReplaceGroup()
            // The informer stays visible until the current page has rendered its first frame, or while it shows an error.
            informerState.value = !isInitialPage ||
                renderedFirstFrameState.value.index != page ||
                !renderedFirstFrameState.value.renderedFrame ||
                (errorState.value.isError && errorState.value.index == page)
            // For example, initial page 2 with frame state index 2, renderedFrame true and no
            // error at index 2 gives false, which hides the informer. Any non-initial page always
            // gets true.
            composer.startReplaceGroup(-1617022874)
            // Built once per page around informerState; the LaunchedEffect below restarts it only
            // when isInitialPage flips, which happens when the remembered page moves onto or off
            // this page.
            val informerEffect = composer.cache(false) { VerticalSeriesInformerEffect(informerState) }
            composer.endReplaceGroup()
            LaunchedEffect(
                key1 = isInitialPage,
                block = informerEffect,
                composer = composer,
                `$changed` = 0,
            )
            // The card receives the item count so it can compare its own index against the number
            // of pages.
            val pagesSize = items.size
            composer.startReplaceGroup(-1616993227)
            // The callback captures rememberedCurrentPage and the scroll flags, so a new
            // remembered page or scope yields a new callback on the next pass.
            val onNextVideo = composer.cache(
                composer.changedInstance(scope) or composer.changed(scrollByUserState) or
                    composer.changed(animationInProgressState) or composer.changed(pagerState) or
                    composer.changed(rememberedCurrentPage),
            ) {
                verticalSeriesCardScrollLambda(scope, scrollByUserState, animationInProgressState, pagerState, rememberedCurrentPage)
            }
            composer.endReplaceGroup()
            // The card receives both its own page index and the remembered page. It gets the whole
            // screen state as videoEndState, and both the shared informerIsVisible flag and this
            // page's own informerState.
            screen.VerticalSeriesCard(
                state = item,
                commonVerticalSeriesConstants = provided,
                playPauseState = playPauseState,
                videoCues = videoCuesState,
                playerPosition = playerPositionState,
                currentPageIndex = page,
                pagesSize = pagesSize,
                rememberedCurrentPage = rememberedCurrentPage,
                videoSizeState = videoSizeState,
                renderedFirstFrameState = renderedFirstFrameState,
                scrollByUserState = scrollByUserState,
                isCurrentPage = isInitialPage,
                controlsAreVisible = controlsAreVisible,
                userInteractionState = userInteraction,
                error = errorState,
                videoEndState = state,
                bufferingState = bufferingState,
                verticalSeriesFavouriteState = verticalSeriesFavouriteState,
                isInformerVisibleState = informerIsVisible,
                keepControlsUp = keepControlsUp,
                informerState = informerState,
                pipState = screenPipState,
                isInPipMode = isInPipMode,
                modifier = null,
                onNextVideo = onNextVideo,
                composer = composer,
                `$changed` = (changed shl 12) and 0x70000,
            )
        }
        composer.endReplaceGroup()
        // Runs for every page index, outside the item check, and reads the shared animation flag.
        screen.ShadowAnimation(state = animationInProgressState, composer = composer, `$changed` = 0)
    }
}
