/*
 * Fires a ShareSubsTileClickEvent when the share-subscription tile is clicked. It reads
 * userAccountInfoState at click time rather than at construction, so the event carries the current
 * shareAction, which may be null.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.screensimpl.profile.events.ShareSubsTileClickEvent

internal class ShareSubsTileAction(
    private val fireEvent: (event: ScreenEvent) -> Unit,
    private val userAccountInfoState: State<UserAccountInfoState>,
) : () -> Unit {

    override fun invoke() {
        fireEvent(
            ShareSubsTileClickEvent(
                userAccountInfoState.value.shareAction
            )
        )
    }
}
