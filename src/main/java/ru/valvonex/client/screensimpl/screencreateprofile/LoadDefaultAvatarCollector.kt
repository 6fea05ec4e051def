/*
 * Turns each value from the source into a ProfileAvatarState holding the avatar image url. A value
 * that is not a ProfileAvatar makes the cast throw, and a null image gives a null url.
 */
package ru.valvonex.client.screensimpl.screencreateprofile

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.screencreateprofile.state.ProfileAvatarState
import ru.valvonex.models.auth.ProfileAvatar

internal class LoadDefaultAvatarCollector(
    private val collector: FlowCollector<ProfileAvatarState>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(ProfileAvatarState(
            (value as ProfileAvatar).image?.url,
        ))
    }
}
