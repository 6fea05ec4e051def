/*
 * Wraps UnsubscribeGiftScreen.Screen as a composable lambda. It passes the State object rather
 * than its value, so the UnsubscribeGiftState value is not read here.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.upsale.unsubscribegift.UnsubscribeGiftState

private class ScreenContent(
    private val screen: UnsubscribeGiftScreen,
    private val state: State<UnsubscribeGiftState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        screen.Screen(
            state = state
        )
    }
}
