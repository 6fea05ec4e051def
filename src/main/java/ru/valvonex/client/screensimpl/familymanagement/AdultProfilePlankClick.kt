/*
 * A no-argument callback that sends the screen an AdultProfilePlankClickEvent with the captured
 * profile and a flag computed from the current account state.
 */
package ru.valvonex.client.screensimpl.familymanagement

import androidx.compose.runtime.State
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.screens.state.ProfileState
import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents

internal class AdultProfilePlankClick(
    private val screen: FamilyManagementScreen,
    private val profile: ProfileState,
    private val userAccountInfoState: State<UserAccountInfoState>,
) : () -> Unit {
    override fun invoke() {
        // The flag is true only when acceptors holds at least one entry and canBeDonor is true,
        // for example 2 acceptors and true gives true, while a null list counts as size 0 and a
        // null canBeDonor as false.
        screen.fireEvent(
            FamilyManagementScreenEvents.AdultProfilePlankClickEvent(
                profile,
                (userAccountInfoState.value.acceptors?.size ?: 0 > 0)
                        && userAccountInfoState.value.canBeDonor ?: false
            )
        )
    }
}
