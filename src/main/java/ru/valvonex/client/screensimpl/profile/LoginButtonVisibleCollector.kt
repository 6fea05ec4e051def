/*
 * Turns each collected Boolean into a LoginButtonVisibleEvent carrying that value, passed to
 * fireEvent, so a visibility flow can report its values as screen events.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.event.LoginButtonVisibleEvent

@Suppress("FunctionName")
internal fun LoginButtonVisibleCollector(fireEvent: (ScreenEvent) -> Unit) =
    FlowCollector<Boolean> { loginButtonVisible ->
        fireEvent(LoginButtonVisibleEvent(loginButtonVisible))
    }
