/*
 * Renders one page of a tabbed horizontal pager: only the page whose index equals the current tab
 * draws content, and every other page is an empty full-size box. For the active page it creates a
 * D-pad focus controller over a lazy list state, updates the controller's row and column bounds
 * from the current blocks, and passes it to PagesGrid. Two effects then collect the controller's
 * scroll flows and report visible items back to the screen.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.CurrentTabState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.pages.compose.PagesGrid
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.LocalFocusManager

internal class TabbedPagerPageContent(
    private val currentTabState: State<CurrentTabState>,
    private val pageState: State<PagesScreenState>,
    private val screen: LiveSearchCatalogComposeScreen,
    private val startState: State<OnStartStopScreenState>,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        val currentTab = currentTabState.value.currentTab
        if (currentTab != page) {
            // Pages other than the current tab stay as empty placeholders
            Box(modifier = Modifier.fillMaxSize()) {}
            return
        }
        val scrollState = rememberLazyListState()
        val focusManager = LocalFocusManager.current
        // Keyed only on page, so the controller survives recompositions of the same page and keeps
        // the scrollState and focusManager captured when it was first created.
        val dpadFocusController = remember(page) {
            DpadFocusController(
                mScope = coroutineScope,
                focusManager = focusManager,
                lazyStateY = scrollState,
                onBackPressed = DpadBackHandler(screen),
                mOnFocusUp = ::dpadSuspendAction
            )
        }
        val blocks = pageState.value.blocks
        // Sets the last row index for vertical navigation, so three blocks give 2 and null blocks
        // give 0, while an empty list gives -1.
        dpadFocusController.mCurrentPage.gridLastIndexYRef.set(if (blocks == null) 0 else blocks.size - 1)
        // The column bound comes from a lambda over this same blocks snapshot and is replaced on
        // every recomposition.
        dpadFocusController.mCurrentPage.defaultLastIndexX = BlockItemCountLambda(blocks)

        PagesGrid(
            screenState = pageState,
            onClick = remember(screen) { { event: ScreenEvent -> screen.fireEvent(event) } },
            onScreenStateFlow = startState,
            pagesController = dpadFocusController,
            modifier = Modifier,
        )
        // Runs on each recomposition with the page state's recompose key; the first flow of the
        // returned pair goes to collectItemsVisible and the second to collectBlockItemsVisible.
        val flows = dpadFocusController.subscribeToScrollEvents(recompositionKey = pageState.value.rocketRecomposeKey)
        val firstFlow = flows.first
        val secondFlow = flows.second
        // Each collector restarts when the page, its flow or the start counter changes, so every
        // new screen start relaunches collection.
        LaunchedEffect(page, firstFlow, startState.value.countStart) {
            collectItemsVisible(firstFlow, screen)
        }
        LaunchedEffect(page, secondFlow, startState.value.countStart) {
            collectBlockItemsVisible(secondFlow, screen)
        }
    }
}
