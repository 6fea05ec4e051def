/*
 * Carries the profile avatar's image URL, which may be null, as screen state.
 */
package ru.valvonex.client.screensimpl.screencreateprofile.state

import ru.valvonex.models.screen.state.ScreenState

class ProfileAvatarState(
    @JvmField
    val imageUrl: String?,
) : ScreenState()
