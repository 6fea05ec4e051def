/*
 * Renders the result screen for cancelling auto-renewal as an info block with one button, driven
 * by state the presenter emits. ScreenContent collects the state flow and passes it to Screen.
 * Screen maps the nullable state fields to the block's parameters and forwards button and close
 * clicks to the presenter as events.
 */
package ru.valvonex.client.screensimpl.screencancelautorenewalresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.event.CancelAutoRenewalResultButtonClickEvent
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.models.screen.state.CancelAutoRenewalResultScreenState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithOneButton

class CancelAutoRenewalResultScreen : BaseComposeScreen(CancelAutoRenewalResultScreenPresenter::class.java) {
    @Composable
    fun Screen(stateFlow: State<CancelAutoRenewalResultScreenState>) {
        val state = stateFlow.value
        InfoBlockWithOneButton(
            infoBlockTitle = state.title ?: "",
            infoBlockSubtitle = state.subtitle ?: "",
            infoBlockTexts = state.description?.let { arrayOf(it) },
            buttonText = state.buttonCaption ?: "",
            buttonOnClick = remember(this) { {fireEvent(CancelAutoRenewalResultButtonClickEvent())} },
            closeButtonOnClick = remember(this) { {fireEvent(CloseButtonClickEvent())} },
            defaultInfoBlockAlign = DsInfoBlock.Align.Dawn,
            wideInfoBlockAlign = DsInfoBlock.Align.Dawn,
            defaultButtonSize = DsButton.Size.Shinnok,
            iconContainerStyle = DsIconContainer.Style.Amin,
            wideButtonSize = DsButton.Size.Shinnok,
        )
    }

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // Until the presenter emits, collectAsState supplies a freshly built default state.
        val stateFlow = provider.ofType<CancelAutoRenewalResultScreenState>().collectAsState(CancelAutoRenewalResultScreenState())
        Screen(stateFlow)
    }

}
