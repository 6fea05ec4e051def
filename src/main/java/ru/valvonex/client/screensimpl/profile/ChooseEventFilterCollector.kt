/*
 * Forwards a choose event downstream only when its position is below 5; other events are dropped
 * silently.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.profile.events.ProfileChooseEvent

class ChooseEventFilterCollector(
    private val downstream: FlowCollector<ProfileChooseEvent>
) : FlowCollector<ProfileChooseEvent> {

    override suspend fun emit(value: ProfileChooseEvent) {
        // For example, position 4 is emitted and position 5 is dropped.
        if (value.position < 5) downstream.emit(value)
    }
}
