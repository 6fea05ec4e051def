/*
 * Screen event holding only an item id; two are equal when ids match.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

public data class PostFullyVisible(val itemId: Int) : ScreenEvent()
