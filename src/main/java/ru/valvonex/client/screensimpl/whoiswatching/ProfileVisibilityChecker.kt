/*
 * Accepts a profile when it is a child or its pillar type is not AVATAR.
 */
package ru.valvonex.client.screensimpl.whoiswatching

import ru.valvonex.client.screens.state.ProfileState
import ru.valvonex.uikit.avatar.UiKitAvatarPillar
import ru.valvonex.utils.Checker

object ProfileVisibilityChecker : Checker<Any> {
    override fun accept(any: Any): Boolean {
        // Any argument that is not a ProfileState throws ClassCastException here.
        val profileState: ProfileState = any as ProfileState
        return profileState.isChild || profileState.pillarType != UiKitAvatarPillar.Type.AVATAR
    }
}
