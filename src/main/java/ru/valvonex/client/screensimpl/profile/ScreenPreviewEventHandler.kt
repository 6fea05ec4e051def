package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * A screen event sink that accepts any event and discards it.
 */
internal object ScreenPreviewEventHandler {
    operator fun invoke(@Suppress("UNUSED_PARAMETER") event: ScreenEvent) {}
}
