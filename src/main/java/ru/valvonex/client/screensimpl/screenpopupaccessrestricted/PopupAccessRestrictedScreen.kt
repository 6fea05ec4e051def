package ru.valvonex.client.screensimpl.screenpopupaccessrestricted

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import javax.inject.Inject

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.accessrestricted.AccessRestrictedState

internal class PopupAccessRestrictedScreen @Inject constructor() :
    BaseComposeScreen<PopupAccessRestrictedScreenPresenter>(PopupAccessRestrictedScreenPresenter::class.java, false, 2131103252, 0, false) {


    @Composable
    override fun ScreenContent(provider: BaseComposeScreen.FlowProvider) {
        // Default states are given so the screen can compose before the presenter emits anything.
        Screen(
            provider.ofType(OnStartStopScreenState::class.java).collectAsState(OnStartStopScreenState()),
            provider.ofType(AccessRestrictedState::class.java).collectAsState(AccessRestrictedState()),
            ::fireEvent
        )
    }
}
