package ru.valvonex.client.screensimpl.screenpopupprofileactionresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.profileactionresult.ProfileActionResultState

/**
 * Screen state and the profile action result state arrive as separate flows from the same
 * provider.
 */
class PopupProfileActionResultScreen @Inject constructor() : BaseComposeScreen<
    OnStartStopScreenEvent,
    PopupProfileActionResultState,
    PopupProfileActionResultScreenPresenter
    >(
    providePresenter = PopupProfileActionResultScreenPresenter::class.java,
    backgroundColorRes = 2131103252,
) {

    @Composable
    override fun ScreenContent(provider: FlowProvider) {

        val screenStateFlow = provider.ofType<OnStartStopScreenState>()
        val screenState = screenStateFlow.collectAsState()

        val stateFlow = provider.ofType<ProfileActionResultState>()
        // The default state is the initial value, so the content has a state to render before the
        // flow's first emission.
        val state = stateFlow.collectAsState(ProfileActionResultState())

        // The content gets State holders rather than values, and events it raises go to fireEvent.
        Screen(
            screenState = screenState,
            state = state,
            collectFlow = ::fireEvent,
        )
    }
}
