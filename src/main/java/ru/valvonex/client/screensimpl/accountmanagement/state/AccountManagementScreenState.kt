/*
 * Screen state for account management with optional profile, account and phone values, all null by
 * default. It also carries an age that defaults to -1 instead of null, and a donor flag that
 * defaults to false.
 */
package ru.valvonex.client.screensimpl.accountmanagement.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.kotlinmodels.godfather.UserProfile
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.state.ScreenState

@StabilityInferred(parameters = 0)
class AccountManagementScreenState(
        val profile: Profile? = null,
        val account: UserProfile? = null,
        val phone: String? = null,
        val age: Int = -1,
        val isDonor: Boolean = false,
        shouldShowSwitchButtonForMaster: Boolean = false
) : ScreenState() {
}
