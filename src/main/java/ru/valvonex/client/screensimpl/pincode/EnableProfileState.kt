/*
 * Immutable per-profile state for one plank of the PIN enabling screen. Its defaults describe a
 * visible, clickable plank with an enabled, checked switch and profileId -1.
 */
package ru.valvonex.client.screensimpl.pincode

import ru.valvonex.models.auth.ProfileAvatar

data class EnableProfileState(
    val profileId: Long = -1,
    val title: String? = null,
    val isChild: Boolean = false,
    val isSwitcherEnabled: Boolean = true,
    val isSwitcherChecked: Boolean = true,
    val isClickable: Boolean = true,
    val isVisible: Boolean = true,
    val avatar: ProfileAvatar? = null,
    val isPinCodeEnabled: Boolean = false,
)
