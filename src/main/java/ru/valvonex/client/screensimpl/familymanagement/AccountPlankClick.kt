/*
 * A no-argument callback that, when invoked, sends the screen an AccountPlankClickEvent carrying
 * the user profile captured when the callback was built.
 */
package ru.valvonex.client.screensimpl.familymanagement

import ru.valvonex.client.screensimpl.familymanagement.event.FamilyManagementScreenEvents
import ru.valvonex.models.kotlinmodels.godfather.UserProfile

internal class AccountPlankClick(
    private val screen: FamilyManagementScreen,
    private val profile: UserProfile,
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(
            FamilyManagementScreenEvents.AccountPlankClickEvent(
                profile
            )
        )
    }
}
