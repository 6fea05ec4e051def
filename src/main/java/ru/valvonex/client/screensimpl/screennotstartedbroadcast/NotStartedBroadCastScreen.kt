/*
 * Renders a popup for a broadcast that has not started, built from NotStartedBroadcastState.
 * ScreenContent turns the provider's flow into Compose state and hands it to Screen. Screen fills
 * an info block with two buttons from the current state's title, subtitle and button texts. Each
 * of its three tap handlers passes a matching screen event to fireEvent.
 */
package ru.valvonex.client.screensimpl.screennotstartedbroadcast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import javax.inject.Inject

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screennotstartedbroadcast.NotStartedBroadcastScreenEvents.CloseButtonClick
import ru.valvonex.client.screensimpl.screennotstartedbroadcast.NotStartedBroadcastScreenEvents.OtherButtonClick
import ru.valvonex.client.screensimpl.screennotstartedbroadcast.NotStartedBroadcastScreenEvents.PrimaryButtonClick
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.NotStartedBroadcastState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithTwoButtons
import ru.valvonex.uikit.utils.SoleaItem

class NotStartedBroadCastScreen @Inject constructor() : BaseComposeScreen(NotStartedBroadcastScreenPresenter::class.java, false, 2131104483) {

    @Composable
    fun Screen(state: State<NotStartedBroadcastState>) {
        // Reading state.value inside the composable makes this block recompose whenever a new
        // state arrives.
        val currentState = state.value

        InfoBlockWithTwoButtons(
            infoBlockTitle = currentState.title,
            infoBlockSubtitle = currentState.subtitle,
            iconContainerStyle = DsIconContainer.Style.Jovan,
            primaryButtonText = currentState.primaryButtonText,
            otherButtonText = currentState.otherButtonText,
            primaryButtonOnClick = { fireEvent(PrimaryButtonClick()) },
            otherButtonOnClick = { fireEvent(OtherButtonClick()) },
            closeButtonOnClick = { fireEvent(CloseButtonClick()) },
            infoBlockIcon = SoleaItem(SoleaTypedItem.tvchannels_32),
        )
    }

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // ofType keeps only NotStartedBroadcastState emissions. The default initial state lets the
        // first frame render before the flow emits anything.
        val state = provider
            .ofType(NotStartedBroadcastState::class.java)
            .collectAsState(initial = NotStartedBroadcastState())

        Screen(state = state)
    }
}
