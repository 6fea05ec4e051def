/*
 * Marks a profile as added, handing it to the ProfileChange constructor.
 */
package ru.valvonex.models.user

import ru.valvonex.models.profile.Profile

class ProfileAdded(
    profile: Profile,
) : ProfileChange(profile)
