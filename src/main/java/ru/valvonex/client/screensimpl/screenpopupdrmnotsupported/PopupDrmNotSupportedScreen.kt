package ru.valvonex.client.screensimpl.screenpopupdrmnotsupported

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.drmnotsupported.DrmNotSupportedState

class PopupDrmNotSupportedScreen @Inject constructor() : BaseComposeScreen(
    presenterClass = PopupDrmNotSupportedScreenPresenter::class.java,
    layoutId = R.layout.screen_popup_drm_not_supported,
) {

    @Composable
    override fun ScreenContent(flowProvider: BaseComposeScreen.FlowProvider) {
        // Stays null until the presenter emits a start/stop state.
        val onStartStopScreenState = flowProvider
            .ofType<OnStartStopScreenState>()
            .collectAsState(null)

        // A default DrmNotSupportedState is shown until the first state arrives, so the content
        // never works with a null state.
        val drmNotSupportedState = flowProvider
            .ofType<DrmNotSupportedState>()
            .collectAsState(DrmNotSupportedState())

        Screen(
            onStartStopScreenState = onStartStopScreenState,
            drmNotSupportedState = drmNotSupportedState,
            onEventListener = this::fireEvent
        )
    }
}
