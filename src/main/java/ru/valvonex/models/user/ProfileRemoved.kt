/*
 * Marks a profile as removed, handing it to the ProfileChange constructor.
 */
package ru.valvonex.models.user

import ru.valvonex.models.profile.Profile

class ProfileRemoved(
    profile: Profile,
) : ProfileChange(profile)
