/*
 * Opens the FAQ through the navigator; it accepts any ScreenEvent and ignores it.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.arch.event.ScreenEvent

internal suspend fun ChatMobileToTvScreenEventsProvider.showFaq(
    event: ScreenEvent,
) {
    navigator.showFaq()
}
