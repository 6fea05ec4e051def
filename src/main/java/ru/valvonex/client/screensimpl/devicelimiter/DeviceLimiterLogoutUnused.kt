/*
 * Handler for the log-out-unused button that sends a LogoutUnusedClickEvent carrying text built
 * from the device limiter state.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.runtime.State
import ru.valvonex.client.screensimpl.devicelimiter.event.LogoutUnusedClickEvent
import ru.valvonex.models.screen.state.DeviceLimiterState

internal class DeviceLimiterLogoutUnused(
    private val screen: DeviceLimiterScreen,
    private val limiterState: State<DeviceLimiterState>,
    private val state: DeviceLimiterState
) : Function0<Unit> {

    override fun invoke() {
        // The title is read from limiterState at click time, while unusedCount comes from the
        // state captured at construction.
        val buttonTitle = limiterState.value.buttonTitle
        // Count and title are joined with nothing between them, followed by a trailing space:
        // unusedCount 3 and title "Log out" give "3Log out ".
        val s = "${state.unusedCount}$buttonTitle "
        screen.fireEvent(LogoutUnusedClickEvent(s))
    }
}
