/*
 * Builds a stub notification state that has uniqueId set to -1 and is otherwise left as
 * constructed.
 */
package ru.valvonex.client.screensimpl.notifications.factory

import ru.valvonex.models.screen.state.NotificationState

/**
 * @see NotificationState
 */
object NotificationStateFactory {

    @JvmStatic
    fun createStub(): NotificationState {
        val state = NotificationState()
        state.uniqueId = -1
        return state
    }
}
