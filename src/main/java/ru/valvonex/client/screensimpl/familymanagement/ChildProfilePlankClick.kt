/*
 * A no-argument callback that, when invoked, sends the screen a ChildProfilePlankClickEvent
 * carrying the child profile state captured at construction.
 */
package ru.valvonex.client.screensimpl.familymanagement

import ru.valvonex.client.screens.state.ProfileState
import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents

internal class ChildProfilePlankClick(
    private val screen: FamilyManagementScreen,
    private val profile: ProfileState,
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(
            FamilyManagementScreenEvents.ChildProfilePlankClickEvent(
                profile
            )
        )
    }
}
