/*
 * Draws the continue-watch popup in Compose. ScreenContent collects ContinueWatchState from the
 * provider's flow and passes the resulting State to Screen. Screen renders an info block with a
 * play icon, two buttons and a close button, and each click fires its own
 * ContinueWatchScreenEvents event through fireEvent.
 */
package ru.valvonex.client.screensimpl.screencontinuewatch

import ru.valvonex.client.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.continuewatch.ContinueWatchState
import ru.valvonex.reusablecomponents.popup.InfoBlockWithTwoButtons
import ru.valvonex.uikit.utils.SoleaItem

class ContinueWatchScreen : BaseComposeScreen(
    ContinueWatchScreenPresenter::class.java,
) {

    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        val stateFlow = provider.ofType(ContinueWatchState::class.java)
        // A default ContinueWatchState is shown until the flow emits, so the first frame renders
        // without waiting for data.
        val state = stateFlow.collectAsState(ContinueWatchState())
        Screen(state)
    }

    @Composable
    private fun Screen(continueWatchState: State<ContinueWatchState>) {
        // Reading value inside this composable subscribes it, so each new state recomposes the
        // popup.
        val state = continueWatchState.value
        // The first lambda fires PrimaryButtonClick, the second fires OtherButtonClick, and the
        // named close handler fires CloseButtonClick.
        InfoBlockWithTwoButtons(
            state.title,
            state.subtitle,
            DsIconContainer.Style.Jovan,
            state.primaryButtonText,
            state.otherButtonText,
            { fireEvent(ContinueWatchScreenEvents.PrimaryButtonClick()) },
            { fireEvent(ContinueWatchScreenEvents.OtherButtonClick()) },
            closeButtonOnClick = { fireEvent(ContinueWatchScreenEvents.CloseButtonClick()) },
            infoBlockIcon = SoleaItem(SoleaTypedItem.player_playOutline_32),
        )
    }
}
