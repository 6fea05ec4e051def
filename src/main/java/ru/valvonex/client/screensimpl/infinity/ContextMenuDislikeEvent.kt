/*
 * Dislike screen event for the context menu; carries the inBadAdvice flag.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

data class ContextMenuDislikeEvent(val inBadAdvice: Boolean) : ScreenEvent()
