package ru.valvonex.pages.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Fired by the retry button of a sport promo block that failed to load; carries the block's position.
 */
data class PromoBroadcastTryAgainClickEvent(val blockPosition: Int) : ScreenEvent()
