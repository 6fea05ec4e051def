/*
 * Treats two profile list states as equivalent exactly when equals says so, so a true result means
 * nothing changed.
 */
package ru.valvonex.client.screensimpl.familymanagement

import ru.valvonex.client.screens.state.ProfileListState

internal object ProfileListStateComparator: Function2<ProfileListState, ProfileListState, Boolean> {
    override fun invoke(old: ProfileListState, new: ProfileListState): Boolean =
        old == new
}
