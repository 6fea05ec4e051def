/*
 * Renders the flow feed as a vertical pager of items and keeps paging in step with playback and
 * drag state. FlowPager fixes the current page each time scrolling starts or stops. It relaunches
 * effects that snap back to that page when the stop counter changes and when buffering interrupts
 * an animation. It then hands each page index to flowPagerPage. Each page render checks the shared
 * scrollByUserState and animationInProgressState flags. When the user has scrolled and no
 * animation runs, it launches flowPagerCoroutine to animate one page toward the drag, and that
 * coroutine clears both flags when it finishes.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerDefaults
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.VerticalPager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowUiImprovementsState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Shows items as a vertical pager with one page per item. Page keys are markId values, so they
 * must be unique within items, because lazy lists reject duplicate keys.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun FlowPager(
    pagerState: PagerState,
    startState: State<OnStartStopScreenState>,
    bufferingState: State<BufferingState>,
    scrollByUserState: MutableState<Boolean>,
    animationInProgressState: MutableState<Boolean>,
    items: ImmutableArray<FlowItemState>,
    screen: FlowScreen,
    modifier: Modifier,
    errorState: State<ErrorState>,
    playPauseState: State<PlayPauseState>,
    renderedFirstFrameState: State<FlowRenderedFrameState>,
    playerPositionState: State<FlowPlayerPositionState>,
    playerCuesState: State<FlowVideoCuesState>,
    videoSizeState: State<FlowVideoSizeState>,
    calculateIsFirstPage: (isFirstPage: Boolean) -> Unit,
    videoEndState: State<FlowVideoEndState>,
    flowUiImprovementsState: State<FlowUiImprovementsState>,
) {
    // Reading isScrollInProgress here makes this composition depend on it, so the remember below
    // reruns whenever a scroll starts or ends.
    val isScrollInProgress = pagerState.isScrollInProgress
    // Текущая страница перечитывается только при смене состояния скролла
    val currentPage: Int = remember(isScrollInProgress) {
        // Example: on page 3 a drag starts, so currentPage becomes 3 and stays 3 even if
        // pagerState.currentPage reaches 4 mid-drag; when scrolling stops it is reread, e.g. as 4.
        pagerState.currentPage
    }
    // countStop serves only as a restart key: each change relaunches the effect, which snaps the
    // pager back to the remembered page; it also runs once on first composition.
    val onStartCounter = startState.value.countStop
    LaunchedEffect(
        key1 = onStartCounter,
        block = {
            flowPagerStopEffect(pagerState, currentPage)
        }
    )
    // The effect restarts on every flip of isBuffering, both into and out of buffering, and on
    // first composition.
    val isBuffering = bufferingState.value.isBuffering
    LaunchedEffect(
        key1 = isBuffering,
        block = {
            flowPagerBufferEffect(bufferingState, scrollByUserState, animationInProgressState, pagerState, currentPage)
        }
    )
    // Scope bound to this composable, so one-page animations launched from page content are
    // cancelled when FlowPager leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // The page count follows items, so every index handed to a page is a valid position in
    // items.array.
    val pageCount = items.size
    val normalFlingBehavior = PagerDefaults.flingBehavior(pagerState)
    // Remembered on the default fling behavior, so the wrapper with factor 2.75 is rebuilt only
    // when that default object changes.
    val nonCallbackInvokingFlingBehaviourWrapper = remember(normalFlingBehavior) {
        FlowScreen.FlingBehaviourMultiplier(2.75f, normalFlingBehavior)
    }
    // The key lambda is rebuilt only when items changes, so the pager gets the same key function
    // across recompositions.
    val key = remember(items) {
        flowPagerItemCallback(items)
    }
    // Each page receives the remembered currentPage, not the live pagerState value, so all pages
    // agree on which page was current when scrolling last started or stopped.
    VerticalPager(
        count = pageCount,
        modifier = modifier,
        state = pagerState,
        flingBehavior = nonCallbackInvokingFlingBehaviourWrapper,
        key = key,
    ) { index ->
        flowPagerPage(
            index,
            pagerState,
            scrollByUserState,
            animationInProgressState,
            currentPage,
            items,
            screen,
            errorState,
            bufferingState,
            playPauseState,
            renderedFirstFrameState,
            playerPositionState,
            playerCuesState,
            videoSizeState,
            calculateIsFirstPage,
            coroutineScope,
            videoEndState,
            flowUiImprovementsState,
            startState
        )
    }
}

/**
 * При изменении countStop возвращает пейджер на запомненную страницу.
 */
@OptIn(ExperimentalPagerApi::class)
private suspend fun flowPagerStopEffect(
    pagerState: PagerState,
    currentPage: Int
) {
    // scrollToPage jumps without animation; currentPage is the value captured by the composition
    // that launched this effect.
    pagerState.scrollToPage(currentPage)
}

/**
 * Во время буферизации прерывает анимацию листания и возвращает пейджер на текущую страницу.
 */
@OptIn(ExperimentalPagerApi::class)
private suspend fun flowPagerBufferEffect(
    bufferingState: State<BufferingState>,
    scrollByUserState: MutableState<Boolean>,
    animationInProgressState: MutableState<Boolean>,
    pagerState: PagerState,
    currentPage: Int
) {
    // The state is reread here rather than taken from the launch key, so the restart when
    // buffering ends does nothing.
    if (bufferingState.value.isBuffering) {
        val isAnimationInProgress = animationInProgressState.value
        // Without a running animation there is nothing to cancel, so a plain buffering pause
        // leaves the pager where it is.
        if(isAnimationInProgress) {
            // Jumping to the page fixed at scroll start abandons the half-finished move. Both
            // flags are then cleared so that no page render starts the move again.
            pagerState.scrollToPage(currentPage)
            scrollByUserState.value = false
            animationInProgressState.value = false
        }
    }
}

/**
 * Draws one page and, on each render, may start the one-page snap animation. The check runs only
 * while animationInProgressState is false and scrollByUserState is true. A positive
 * currentPageOffset targets currentPage + 1, and a zero or negative one targets currentPage - 1.
 * Example: currentPage 2 with offset 0.4 gives page 3. Example: currentPage 0 with offset -0.2
 * gives -1, which is out of range, so nothing launches and scrollByUserState stays true.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun PagerScope.flowPagerPage(
    index: Int,
    pagerState: PagerState,
    scrollByUserState: MutableState<Boolean>,
    animationInProgressState: MutableState<Boolean>,
    currentPage: Int,
    items: ImmutableArray<FlowItemState>,
    screen: FlowScreen,
    errorState: State<ErrorState>,
    bufferingState: State<BufferingState>,
    playPauseState: State<PlayPauseState>,
    renderedFirstFrameState: State<FlowRenderedFrameState>,
    playerPositionState: State<FlowPlayerPositionState>,
    playerCuesState: State<FlowVideoCuesState>,
    videoSizeState: State<FlowVideoSizeState>,
    calculateIsFirstPage: (isFirstPage: Boolean) -> Unit,
    coroutineScope: CoroutineScope,
    videoEndState: State<FlowVideoEndState>,
    flowUiImprovementsState: State<FlowUiImprovementsState>,
    startState: State<OnStartStopScreenState>,
) {
    val isAnimationInProgress = animationInProgressState.value
    if (!isAnimationInProgress) {
        val value = scrollByUserState.value
        if (value) {
            val offset = pagerState.currentPageOffset
            val direction = if (0 < offset) 1 else -1
            val nextPageIndex = currentPage + direction
            if (nextPageIndex in 0 until pagerState.pageCount) {
                coroutineScope.launch {
                    flowPagerCoroutine(
                        pagerState,
                        nextPageIndex,
                        scrollByUserState,
                        animationInProgressState
                    )
                }
                // Cleared right away, not only inside the coroutine, so pages composed later in
                // the same pass or the next recomposition do not launch a second animation before
                // the first begins.
                scrollByUserState.value = false
            }
        }
    }
    // Compared against the remembered page, so during a scroll the page that was current when it
    // began keeps isCurrentPage until scrolling stops.
    val isCurrentPage = currentPage == index
    with(screen) {
        FlowItem(
            modifier = Modifier.fillMaxSize(),
            isCurrentPage = isCurrentPage,
            flowItem = items.array[index],
            index = index,
            errorState = errorState,
            bufferingState = bufferingState,
            playPauseState = playPauseState,
            renderedFirstFrameState = renderedFirstFrameState,
            playerPositionState = playerPositionState,
            playerCuesState = playerCuesState,
            videoSizeState = videoSizeState,
            calculateIsFirstPage = calculateIsFirstPage,
            videoEndState = videoEndState,
            flowUiImprovementsState = flowUiImprovementsState,
            startState = startState
        )
    }
}

/**
 * Both flags are cleared only after animateScrollToPage returns; if the scope is cancelled first,
 * these two assignments never run.
 */
@OptIn(ExperimentalPagerApi::class)
private suspend fun flowPagerCoroutine(
    pagerState: PagerState,
    nextPageIndex: Int,
    scrollByUserState: MutableState<Boolean>,
    animationInProgressState: MutableState<Boolean>
) {
    pagerState.animateScrollToPage(nextPageIndex)
    scrollByUserState.value = false
    animationInProgressState.value = false
}

/**
 * Maps a page index to its item's markId, which the pager uses as the lazy-list key so that pages
 * keep their state when items shift position.
 */
private fun flowPagerItemCallback(items: ImmutableArray<FlowItemState>) = { index: Int ->
    items.array[index].markId
}
