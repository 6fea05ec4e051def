package ru.valvonex.client.screensimpl.screenpopupcontinuewatch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.continuewatch.ContinueWatchState

import javax.inject.Inject

class PopupContinueWatchScreen @Inject constructor() :
    BaseComposeScreen<PopupContinueWatchScreenPresenter>(
        presenterClass = PopupContinueWatchScreenPresenter::class.java,
        screenId = R.id.screen_popup_continue_watch
    ) {
    @Composable
    override fun ScreenContent(flowProvider: BaseComposeScreen.FlowProvider) {
        // Starts as null until the presenter's start/stop state first arrives.
        val onStartStopState = flowProvider.ofType(OnStartStopScreenState::class.java).collectAsState(null)
        // A default state lets the popup draw before the presenter fires its first
        // ContinueWatchState in onEnter.
        val continueWatchState = flowProvider.ofType(ContinueWatchState::class.java).collectAsState(ContinueWatchState())
        Screen(
            screenState = onStartStopState,
            continueWatchState = continueWatchState,
            onEvent = ::fireEvent,
        )
    }
}
