/*
 * Wraps the screen's Screen composable in a lambda object that holds both the screen state and the
 * close state, forwarding them as State holders so either can be passed where a composable
 * function value fits.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.SharingWhoIsAcceptingCloseState
import ru.valvonex.models.screen.state.SharingWhoIsAcceptingScreenState

internal class ScreenContent(
    private val screen: SharingWhoIsAcceptingScreen,
    private val screenState: State<SharingWhoIsAcceptingScreenState>,
    private val closeState: State<SharingWhoIsAcceptingCloseState>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        screen.Screen(
            screenState = screenState,
            closeState = closeState
        )
    }
}
