package ru.valvonex.client.screensimpl.screenamountexceednew

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * The payment method at index was clicked.
 */
data class AmountExceedPsItemClickEvent(val index: Int) : ScreenEvent()
