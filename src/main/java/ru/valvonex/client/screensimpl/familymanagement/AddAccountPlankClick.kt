/*
 * A no-argument callback that, when invoked, sends the screen an AddAccountPlankClickEvent built
 * from the account state.
 */
package ru.valvonex.client.screensimpl.familymanagement

import androidx.compose.runtime.State
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents

internal class AddAccountPlankClick(
    private val screen: FamilyManagementScreen,
    private val userAccountInfoState: State<UserAccountInfoState>,
) : () -> Unit {
    override fun invoke() {
        // The state is read at click time rather than at construction, so the event carries
        // whatever shareAction is current then.
        screen.fireEvent(
            FamilyManagementScreenEvents.AddAccountPlankClickEvent(
                userAccountInfoState.value.shareAction
            )
        )
    }
}
