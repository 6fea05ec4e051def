/*
 * Passes an optional profile uid, account, donor flag and parent list to the account management
 * screen, and hides navigation on every instance.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.RocketParent
import ru.valvonex.models.kotlinmodels.godfather.UserProfile

class AccountManagementInitData(@JvmField val profileUid: Long? = null, @JvmField val account: UserProfile? = null, @JvmField val isDonor: Boolean = false, @JvmField val parents: List<RocketParent>? = null) : ScreenInitData() {
    init {
        hideNavigation = true
    }
}
