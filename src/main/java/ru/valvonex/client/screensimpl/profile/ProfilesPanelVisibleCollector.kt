/*
 * Turns collected Booleans into ProfilesPanelVisibleEvent calls on fireEvent; the event carries no
 * payload, since only true values ever reach it.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.ProfilesPanelVisibleEvent

@Suppress("FunctionName")
internal fun ProfilesPanelVisibleCollector(fireEvent: (ScreenEvent) -> Unit) =
    FlowCollector<Boolean> { value ->
        // only a change to visible is reported
        if (value) {
            fireEvent(ProfilesPanelVisibleEvent())
        }
    }
