/*
 * Carries the list of profile changes plus a flag for removal of the active profile.
 */
package ru.valvonex.auth.events

import ru.valvonex.models.user.ProfileChange

data class ProfilesUpdatedData(val profilesChangeDiff: List<ProfileChange>,
                               val isActiveProfileRemoved: Boolean)
