/*
 * Abstract base for profile changes, built from the Profile they concern.
 */
package ru.valvonex.models.user

import ru.valvonex.models.profile.Profile

abstract class ProfileChange(
    profile: Profile,
)
