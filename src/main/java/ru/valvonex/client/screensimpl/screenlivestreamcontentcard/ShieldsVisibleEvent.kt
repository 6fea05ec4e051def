/*
 * Screen event carrying the array of text badges that became visible.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.TextBadge

internal class ShieldsVisibleEvent(val shields: Array<TextBadge>) : ScreenEvent()
