package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatPresenter

/**
 * Restarts the countdown only; no request is sent.
 */
private fun ChatChangeAuthDataScreenEventsProvider.handleResetTimer(presenter: ChatPresenter) {
    runTimer(presenter)
}
