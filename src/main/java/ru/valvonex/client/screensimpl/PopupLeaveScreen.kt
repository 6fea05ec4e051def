package ru.valvonex.client.screensimpl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState

class PopupLeaveScreen @Inject constructor() :
    BaseComposeScreen(
        presenterClass = PopupLeaveScreenPresenter::class.java
    ) {

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // This popup draws from start/stop state alone; unlike the rating screen it collects no
        // screen-specific state.
        val onStartStopState = flowProvider.ofType<OnStartStopScreenState>().collectAsState()
        Screen(
            onStartStopState = onStartStopState,
            fireEvent = this::fireEvent,
        )
    }
}
