/*
 * Focus action for profile avatars: it uses the given position as a key into a shared map of
 * requesters, then requests focus on that avatar if it can take it, and returns whether the
 * request was made.
 */
package ru.valvonex.client.screensimpl.profile

import java.util.concurrent.ConcurrentHashMap

import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.utils.Assert

internal class ProfileAvatarFocusAction(
    private val profileAvatarFocuses: ConcurrentHashMap<Int?, DpadFocusRequester>,
) : (Int?) -> Boolean {

    override fun invoke(position: Int?): Boolean {
        // The position is asserted non-null before the lookup, because it chooses which avatar
        // gets focus.
        Assert.assertNotNull("The profile avatar focus index cannot be null", position)

        val profileAvatarFocus = profileAvatarFocuses[position]

        // No avatar registered at this position, or an avatar that cannot take focus, gives false
        // and no request.
        return if (profileAvatarFocus != null && profileAvatarFocus.canFocus()) {
            profileAvatarFocus.requestFocus()

            true
        } else {
            false
        }
    }
}
