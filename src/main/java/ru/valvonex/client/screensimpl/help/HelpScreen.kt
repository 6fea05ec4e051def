package ru.valvonex.client.screensimpl.help

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import javax.inject.Inject
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.models.screen.state.FaqState
import ru.valvonex.models.screen.state.LogTileState
import ru.valvonex.models.screen.state.ZenvirenChatState
import ru.valvonex.models.screen.state.SupportInfoState
import ru.valvonex.models.screen.state.UserDataState

class HelpScreen @Inject constructor(
) : BaseComposeScreen(
    presenterClass = HelpScreenPresenter::class.java,
) {
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // Each flow starts from a default state, so the first frame renders before the presenter
        // emits.
        val faqState = provider.ofType(FaqState::class.java).collectAsState(initial = FaqState())
        val supportInfoState = provider.ofType(SupportInfoState::class.java).collectAsState(initial = SupportInfoState())
        val userDataState = provider.ofType(UserDataState::class.java).collectAsState(initial = UserDataState())
        val zenvirenChatState = provider.ofType(ZenvirenChatState::class.java).collectAsState(initial = ZenvirenChatState())
        val logTileState = provider.ofType(LogTileState::class.java).collectAsState(initial = LogTileState())
        // Keyed on this screen, so recompositions reuse one callback instead of handing HelpScreen
        // a new lambda each time.
        val dispatchScreenEvent = remember(this) { { event: ScreenEvent -> fireEvent(event) } }
        // Positional arguments: support info precedes FAQ here, unlike the collection order above.
        HelpScreen(
            supportInfoState,
            userDataState,
            faqState,
            zenvirenChatState,
            logTileState,
            dispatchScreenEvent,
        )
    }
}
