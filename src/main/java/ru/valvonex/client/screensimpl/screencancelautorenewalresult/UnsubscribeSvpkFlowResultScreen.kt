/*
 * Renders the outcome of an unsubscribe flow as an info block with an icon, title, subtitle, close
 * button and one or two action buttons. The screen collects UnsubscribeSvpkFlowResultScreenState
 * from the flow provider, and Screen picks the layout from which captions are present. Each click
 * becomes an event object passed to fireEvent. The screen keeps no state of its own beyond the
 * collected value.
 */
package ru.valvonex.client.screensimpl.screencancelautorenewalresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.event.UnsubscribeSvpkFlowResultOtherButtonClickEvent
import ru.valvonex.client.screensimpl.screencancelautorenewalresult.event.UnsubscribeSvpkFlowResultPrimaryButtonClickEvent
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.models.screen.state.UnsubscribeSvpkFlowResultScreenState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithOneButton
import ru.valvonex.reusablecomponents.popup.InfoBlockWithTwoButtons

/**
 * The presenter class goes to the base constructor, which pairs this view with
 * UnsubscribeSvpkFlowResultScreenPresenter.
 */
class UnsubscribeSvpkFlowResultScreen : BaseComposeScreen(UnsubscribeSvpkFlowResultScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // Until the flow emits, the screen draws from a default-constructed state, so the first
        // frame uses that state's defaults.
        Screen(provider.ofType<UnsubscribeSvpkFlowResultScreenState>().collectAsState(UnsubscribeSvpkFlowResultScreenState()))
    }

    @Composable
    private fun Screen(state: State<UnsubscribeSvpkFlowResultScreenState>){
        // Reading state.value inside the composable makes each newly emitted state recompose the
        // block.
        val screenState = state.value

        // Two buttons need both captions non-null. If only otherButtonCaption is set, the
        // one-button branch runs, the other caption is not shown, and the lone button gets an
        // empty caption.
        if(screenState.otherButtonCaption != null && screenState.primaryButtonCaption != null){
            // iconStyle must exactly match a DsIconContainer.Style constant name, because valueOf
            // throws on any other string. A null iconStyle falls back to Momo, as in the
            // one-button branch.
            InfoBlockWithTwoButtons(
                infoBlockTitle = screenState.title ?: "",
                infoBlockSubtitle = screenState.subtitle ?: "",
                primaryButtonText = screenState.primaryButtonCaption ?: "",
                otherButtonText = screenState.otherButtonCaption ?: "",
                primaryButtonOnClick = {
                    fireEvent(UnsubscribeSvpkFlowResultPrimaryButtonClickEvent())
                },
                otherButtonOnClick = {
                    fireEvent(UnsubscribeSvpkFlowResultOtherButtonClickEvent())
                },
                defaultInfoBlockAlign = DsInfoBlock.Align.Dawn,
                wideInfoBlockAlign = DsInfoBlock.Align.Dawn,
                defaultPrimaryButtonSize = DsButton.Size.Shinnok,
                defaultOtherButtonSize = DsButton.Size.Shinnok,
                widePrimaryButtonSize = DsButton.Size.Shinnok,
                wideOtherButtonSize = DsButton.Size.Shinnok,
                iconContainerStyle = screenState.iconStyle?.let { DsIconContainer.Style.valueOf(it) } ?: DsIconContainer.Style.Momo,
                closeButtonOnClick = {
                    fireEvent(CloseButtonClickEvent())
                }
            )
        } else {
            // The single button fires the same primary click event as the two-button layout's
            // primary button.
            InfoBlockWithOneButton(
                infoBlockTitle = screenState.title ?: "",
                infoBlockSubtitle = screenState.subtitle ?: "",
                buttonText = screenState.primaryButtonCaption ?: "",
                iconContainerStyle = screenState.iconStyle?.let { DsIconContainer.Style.valueOf(it) } ?: DsIconContainer.Style.Momo,
                buttonOnClick = {
                    fireEvent(UnsubscribeSvpkFlowResultPrimaryButtonClickEvent())
                },
                defaultInfoBlockAlign = DsInfoBlock.Align.Dawn,
                wideInfoBlockAlign = DsInfoBlock.Align.Dawn,
                defaultButtonSize = DsButton.Size.Shinnok,
                wideButtonSize = DsButton.Size.Shinnok,
                closeButtonOnClick = {
                    fireEvent(CloseButtonClickEvent())
                }
            )
        }
    }
}
