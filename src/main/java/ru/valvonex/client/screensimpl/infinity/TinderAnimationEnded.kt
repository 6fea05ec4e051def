/*
 * Screen event holding only a block id; two are equal when ids match.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

public data class TinderAnimationEnded(val blockId: Int) : ScreenEvent()
