/*
 * Lets NotificationsComposeScreen.Screen be called later as a plain function of a Composer and
 * flags, with the captured states and change flags replayed on each call.
 */
package ru.valvonex.client.screensimpl.notifications

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.NotificationsState

internal class ScreenLambda(
    private val screen: NotificationsComposeScreen,
    private val notificationsState: State<NotificationsState>,
    private val startStopScreenState: State<OnStartStopScreenState>,
    private val changed: Int
) : (Composer?, Int) -> Unit {
    // The flags passed on recomposition are ignored; the captured ones are used instead
    override operator fun invoke(it: Composer?, recomposeFlags: Int) {
        // OR-ing 1 sets the lowest bit whatever was captured, so 0b0110 becomes 0b0111 before
        // updateChangedFlags adjusts it for Screen.
        screen.Screen(notificationsState, startStopScreenState, it, updateChangedFlags(changed or 0b1))
    }
}
