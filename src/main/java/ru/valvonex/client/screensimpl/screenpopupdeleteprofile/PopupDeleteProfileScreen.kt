package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import javax.inject.Inject

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState

class PopupDeleteProfileScreen @Inject constructor() :
    BaseComposeScreen<PopupDeleteProfileScreenPresenter>(
        PopupDeleteProfileScreenPresenter::class.java,
        screenNameResId = 2131102441
    ) {

    @Composable
    override fun ScreenContent(
        flowProvider: BaseComposeScreen.FlowProvider
    ) {
        // Until the first state arrives, OnStartStopScreenState(0, 0) is used, so a value always
        // exists. Every UI event goes unchanged to fireEvent.
        Screen(
            onStartStopState = flowProvider.ofType(OnStartStopScreenState::class.java).collectAsState(
                OnStartStopScreenState(0, 0)
            ),
            onEvent = { event: ScreenEvent -> fireEvent(event) }
        )
    }
}
