/*
 * Immutable per-profile row state for the pin code screen. By default a row is visible and
 * clickable, its switch is checked and enabled, and profileId is -1.
 */
package ru.valvonex.client.screensimpl.enablepincode.states

import ru.valvonex.models.auth.ProfileAvatar

data class EnableProfileState(
    val profileId:     Long = -1,
    val title:         String? = null,
    val isChild:       Boolean = false,
    val isSwitcherEnabled: Boolean = true,
    val isSwitcherChecked: Boolean = true,
    val isClickable: Boolean = true,
    val isVisible: Boolean = true,
    val avatar: ProfileAvatar? = null,
    val isPinCodeEnabled: Boolean = false
)
