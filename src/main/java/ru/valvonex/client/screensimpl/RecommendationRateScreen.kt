package ru.valvonex.client.screensimpl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.RecommendationRateScreenState

class RecommendationRateScreen @Inject constructor() :
    BaseComposeScreen(
        presenterClass = RecommendationRateScreenPresenter::class.java
    ) {

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        val onStartStopState = flowProvider.ofType<OnStartStopScreenState>().collectAsState()
        // Starts from a default RecommendationRateScreenState, so the first composition has
        // something to draw before the presenter emits real state.
        val state = flowProvider.ofType<RecommendationRateScreenState>().collectAsState(RecommendationRateScreenState())
        Screen(
            onStartStopState = onStartStopState,
            state = state,
            fireEvent = this::fireEvent,
        )
    }
}
