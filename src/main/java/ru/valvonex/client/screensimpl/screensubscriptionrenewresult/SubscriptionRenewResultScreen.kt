/*
 * Renders the renewal-result popup from a stream of state and turns its two taps into screen
 * events. ScreenContent collects the one state type from the flow provider, starting from a
 * default instance, and hands it to Screen. Screen draws an info block with a single button, but
 * only once a title is present. The button tap and the close tap are each sent through fireEvent
 * for the presenter to handle.
 */
package ru.valvonex.client.screensimpl.screensubscriptionrenewresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screensubscriptionrenewresult.event.SubscriptionRenewResultButtonClickEvent
import ru.valvonex.constants.ResultType
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.models.screen.state.SubscriptionRenewResultScreenState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithOneButton

class SubscriptionRenewResultScreen :
    BaseComposeScreen(
        SubscriptionRenewResultScreenPresenter::class.java,
    ) {

    @Composable
    override fun ScreenContent(flowProvider: BaseComposeScreen.FlowProvider) {
        Screen(
            state = flowProvider.ofType<SubscriptionRenewResultScreenState>()
                .collectAsState(SubscriptionRenewResultScreenState()),
        )
    }

    @Composable
    private fun Screen(
        state: State<SubscriptionRenewResultScreenState>,
    ) {
        // Nothing is drawn while the title is null; a missing subtitle or caption becomes an empty
        // string instead.
        state.value.title?.let { title ->
            InfoBlockWithOneButton(
                infoBlockTitle = title,
                infoBlockSubtitle = state.value.subtitle.orEmpty(),
                buttonText = state.value.buttonCaption.orEmpty(),
                iconContainerStyle = when (state.value.type) {
                    // Only SUCCESS gets the Amin icon style; every other result type gets Ardel.
                    ResultType.SUCCESS -> DsIconContainer.Style.Amin
                    else -> DsIconContainer.Style.Ardel
                },
                buttonOnClick = remember(this) {
                    { fireEvent(SubscriptionRenewResultButtonClickEvent()) }
                },
                defaultInfoBlockAlign = DsInfoBlock.Align.Dawn,
                wideInfoBlockAlign = DsInfoBlock.Align.Dawn,
                defaultButtonSize = DsButton.Size.Shinnok,
                wideButtonSize = DsButton.Size.Shinnok,
                closeButtonOnClick = remember(this) { { fireEvent(CloseButtonClickEvent()) } },
            )
        }
    }
}
