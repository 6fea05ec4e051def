package ru.valvonex.client.screensimpl.screenpopupupdatefirmware

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState

class PopupUpdateFirmwareScreen @Inject constructor(
) : BaseComposeScreen(
    PopupUpdateFirmwareScreenPresenter::class.java,
    backgroundColor = 2131103252
) {
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // Only OnStartStopScreenState drives this popup, and every UI event is forwarded unchanged
        // to the presenter through fireEvent.
        Screen(
            screenState = provider.ofType<OnStartStopScreenState>().collectAsState(),
            listener = { fireEvent(it) }
        )
    }
}
