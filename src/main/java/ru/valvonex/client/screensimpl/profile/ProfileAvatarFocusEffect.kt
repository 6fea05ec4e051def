/*
 * Puts D-pad focus on the current profile's avatar, using the index from profile list state as the
 * key into the shared avatar requester map.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.State
import java.util.concurrent.ConcurrentHashMap
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.uikit.compose.DpadFocusRequester

internal class ProfileAvatarFocusEffect(
    private val profileAvatarFocuses: ConcurrentHashMap<Int, DpadFocusRequester>,
    private val profilesState: State<ProfileListState>,
) {
    operator fun invoke(isChanged: Boolean) {
        // Runs only when isChanged is false.
        if (!isChanged) {
            val currentProfileIndex = profilesState.value.currentProfileIndex
            // If no requester is stored for that index, no request is made.
            profileAvatarFocuses[currentProfileIndex]?.requestFocus()
        }
    }
}
