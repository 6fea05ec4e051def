/*
 * Turns a Boolean flow into a ScreenState flow. Each collection subscribes to the upstream again,
 * and ChangeAvatarStateCollector replaces every value with a default ScreenState.
 */
package ru.valvonex.client.screensimpl.screencreateprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ScreenState

class ChangeAvatarStateFlow(private val upstream: Flow<Boolean>) : Flow<ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        upstream.collect(ChangeAvatarStateCollector(collector))
    }
}
