/*
 * Renders the main screen as a pages grid driven by presenter state flows, and reports user
 * actions and visible item ranges back as screen events. ScreenContent turns the pages flow and
 * the start/stop flow into Compose State and hands both to Screen. Screen wires a remembered D-pad
 * focus controller into PagesGrid. It also starts two effects that forward scroll and block
 * visibility changes through fireEvent.
 */
package ru.valvonex.client.screensimpl.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screens.event.BlockItemsVisibleScreenEvent
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.pages.compose.PagesGrid
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusedPosition
import ru.valvonex.uikit.compose.LocalFocusManager
import ru.valvonex.uikit.compose.animateScrollToItemIfSupported
import ru.valvonex.uikit.compose.rememberFocusRequester

class MainComposeScreen : BaseComposeScreen(MainScreenPresenter::class.java) {
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // The initial values let the grid compose before either flow has emitted.
        Screen(
            provider.ofType<PagesScreenState>().collectAsState(PagesScreenState()),
            provider.ofType<OnStartStopScreenState>().collectAsState(OnStartStopScreenState(0, 0))
        )
    }
    @Composable
    fun Screen(
        pageState: State<PagesScreenState>,
        startState: State<OnStartStopScreenState>,
    ) {
        val requester = rememberFocusRequester(DpadFocusedPosition.Up)
        val scrollState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        val focusManager = LocalFocusManager.current

        // remember has no keys, so the controller is built once and keeps the first scope,
        // focusManager, scrollState and requester. Back fires a BackEvent. Focusing up scrolls to
        // item 0 and refocuses the top requester, each step in runCatching so a failed scroll
        // still lets the focus request run.
        val controller = remember {
            DpadFocusController(
                scope,
                focusManager,
                scrollState,
                { fireEvent(BackEvent()) },
                mOnFocusUp = {
                    runCatching { scrollState.animateScrollToItemIfSupported(0, 0) }
                    runCatching { requester.requestFocus() }
                    Unit
                },
            )
        }

        PagesGrid(
            screenState = pageState,
            onClick = { fireEvent(it) },
            onScreenStateFlow = startState,
            pagesController = controller,
            modifier = Modifier,
            contentPadding = { PaddingValues(bottom = 24.dp) },
        )
        // This runs on every recomposition with the current rocketRecomposeKey. The returned flows
        // key the effects below, so a new flow instance restarts collection.
        val (onScrollEvent, onBlockEvent) = controller.subscribeToScrollEvents(pageState.value.rocketRecomposeKey)


        // Collection restarts when the flow or countStart changes, and each emitted range is
        // reported by its first and last elements.
        LaunchedEffect(onScrollEvent, startState.value.countStart) {
            onScrollEvent.collect {
                with (it.first() to it.last()) {
                    fireEvent(ItemsVisibleScreenEvent(first, second))
                }
            }
        }

        LaunchedEffect(onBlockEvent, startState.value.countStart) {
            onBlockEvent.collect {
                // Each emission pairs a position with a range, and the event carries the position,
                // the flag true and the range's ends.
                val (position, range) = it
                with (range.first() to range.last()) {
                    fireEvent(BlockItemsVisibleScreenEvent(position, true, first, second))
                }
            }
        }

    }

}
