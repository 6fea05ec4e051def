/*
 * A click handler that sends a ShareSubsTileClickEvent, built from the account's shareAction,
 * through the screen's event callback.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.screensimpl.profile.events.ShareSubsTileClickEvent

internal class ShareSubsBlockClickLambda(
    private val fireEvent: (ScreenEvent) -> Unit,
    private val userAccountInfoState: State<UserAccountInfoState>,
) : () -> Unit {
    override fun invoke() {
        // The state is read when the click happens, so the event carries the current shareAction.
        fireEvent(ShareSubsTileClickEvent(userAccountInfoState.value.shareAction))
    }
}
