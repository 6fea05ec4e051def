/*
 * Compose screen for a kids-account popup showing a lock icon, title, subtitle and one button.
 * ScreenContent collects state and start/stop flows from the FlowProvider and passes them to
 * Screen to render. A button press goes back to the presenter as a ButtonClick event through
 * fireEvent, and the popup gets focus once countStart exceeds zero.
 */
package ru.valvonex.client.screensimpl.screenpopupflowkidsprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import javax.inject.Inject

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.client.screensimpl.screenflowkidsaccount.FlowKidsAccountScreenEvents
import ru.valvonex.client.screensimpl.screenflowkidsaccount.FlowKidsAccountScreenPresenter
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.FlowKidsAccountState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithOneButton
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Tied to FlowKidsAccountScreenPresenter through the base class; injected with no dependencies.
 */
internal class FlowKidsAccountScreen @Inject constructor()
    : BaseComposeScreen(FlowKidsAccountScreenPresenter::class.java) {

    @Composable
    private fun Screen(
        stateReceiveChannel: State<FlowKidsAccountState>,
        onStartStopScreenStateReceiveChannel: State<OnStartStopScreenState>,
    ) {

        val state = stateReceiveChannel.value

        // countStart drives both the requestFocus flag and the effect key below, so each new value
        // re-runs the focus check.
        val countStart = onStartStopScreenStateReceiveChannel.value.countStart

        val focusRequester = rememberFocusRequesterLambda()

        InfoBlockWithOneButton(
            infoBlockTitle = state.title,
            infoBlockSubtitle = state.subtitle,
            iconContainerStyle = DsIconContainer.Style.Jovan,
            buttonText = state.buttonText,
            buttonOnClick = {
                fireEvent(FlowKidsAccountScreenEvents.ButtonClick())
            },
            popupFocusRequester = focusRequester,
            requestFocus = countStart > 0,
            infoBlockIcon = SoleaItem(SoleaTypedItem.lock_32),
        )

        // Move focus to the button once the screen has been started
        LaunchedEffect(key1 = countStart) {
            // At the initial 0 nothing happens; at 1, and again at 2, focus is requested.
            if (countStart > 0) {
                focusRequester().requestFocus()
            }
        }

    }

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // Both flows start from defaults, zero counts for start/stop, so the popup renders
        // unfocused until the first start.
        Screen(
            stateReceiveChannel = flowProvider.ofType<FlowKidsAccountState>().collectAsState(FlowKidsAccountState()),
            onStartStopScreenStateReceiveChannel = flowProvider.ofType<OnStartStopScreenState>().collectAsState(OnStartStopScreenState(0, 0)),
        )
    }
}
