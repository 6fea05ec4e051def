package ru.valvonex.client.screensimpl.help

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import javax.inject.Inject

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.models.screen.state.FaqState
import ru.valvonex.models.screen.state.LogTileState
import ru.valvonex.models.screen.state.ZenvirenChatState
import ru.valvonex.models.screen.state.SupportInfoState
import ru.valvonex.models.screen.state.UserDataState

/**
 * Binds this screen to HelpScreenPresenter.
 */
class HelpComposeScreen @Inject constructor() : BaseComposeScreen<HelpScreenPresenter>(HelpScreenPresenter::class.java) {
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        val faqStateFlow = provider.ofType<FaqState>()
        // Each default-constructed state is what the screen shows until its flow first emits, so
        // HelpScreen must render sensibly with empty defaults.
        val faqState = faqStateFlow.collectAsState(FaqState())

        val supportInfoStateFlow = provider.ofType<SupportInfoState>()
        val supportInfoState = supportInfoStateFlow.collectAsState(SupportInfoState())

        val userDataStateFlow = provider.ofType<UserDataState>()
        val userDataState = userDataStateFlow.collectAsState(UserDataState())

        val zenvirenChatStateFlow = provider.ofType<ZenvirenChatState>()
        val zenvirenChatState = zenvirenChatStateFlow.collectAsState(ZenvirenChatState())

        val logTileStateFlow = provider.ofType<LogTileState>()
        val logTileState = logTileStateFlow.collectAsState(LogTileState())

        // The State holders go in unread, so an emission invalidates only composables that read
        // its value, not this whole function.
        HelpScreen(
            supportInfoState = supportInfoState,
            userDataState = userDataState,
            faqState = faqState,
            zenvirenChatState = zenvirenChatState,
            logTileState = logTileState,
            onUserAction = ::fireEvent
        )
    }
}
