/*
 * Exposes an untyped source as a flow of ProfileAvatarState. Each collect collects the source
 * again and passes every value through LoadDefaultAvatarCollector.
 */
package ru.valvonex.client.screensimpl.screencreateprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.screencreateprofile.state.ProfileAvatarState

internal class LoadDefaultAvatarFlow(
    private val source: Flow<Any?>,
) : Flow<ProfileAvatarState> {
    override suspend fun collect(collector: FlowCollector<ProfileAvatarState>) {
        source.collect(LoadDefaultAvatarCollector(collector))
    }
}
