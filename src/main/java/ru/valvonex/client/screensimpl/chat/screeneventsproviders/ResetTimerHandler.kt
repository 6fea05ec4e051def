/*
 * Restarts the screen's timers when a reset is requested. The auth handler passes the presenter,
 * the stored phone registration result and the stored email metadata to runTimers, and it does not
 * read the event's own fields. The change-auth-data extension only passes the presenter to
 * runTimer.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal class ResetTimerHandler(
    private val provider: ChatAuthScreenEventsProvider,
    private val presenter: ChatPresenter,
    private val data: ChatContextData,
) {
    suspend operator fun invoke(event: ChatEvents.ResetTimer) {
        provider.runTimers(
            presenter,
            data.registerPhoneResult,
            data.storedEmailMetadata
        )
    }
}

private fun ChatChangeAuthDataScreenEventsProvider.handleResetTimer(presenter: ChatPresenter) {
    runTimer(presenter)
}
