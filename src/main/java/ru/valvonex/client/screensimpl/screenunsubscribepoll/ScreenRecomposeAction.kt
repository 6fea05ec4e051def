/*
 * Bundles a screen with its poll state and button state as a composable lambda object, and
 * invoking it renders that screen's Screen with both.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ru.valvonex.models.screen.state.UnsubscribePollState
import ru.valvonex.models.screen.state.UnsubscribeSvpkPollButtonsState

internal class ScreenRecomposeAction(
    private val screen: UnsubscribeSvpkPollScreen,
    private val pollState: State<UnsubscribePollState>,
    private val buttonsState: State<UnsubscribeSvpkPollButtonsState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The State holders are handed over without being read, so this invoke reads no state
        // value itself.
        screen.Screen(
            stateHolder = pollState,
            stateHolderButtons = buttonsState,
        )
    }
}
