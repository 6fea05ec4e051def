/*
 * A screen event that carries only the index of a block.
 */
package ru.valvonex.pages.event

import ru.valvonex.client.arch.event.ScreenEvent

class ExtendedButtonClick(val blockPosition: Int) : ScreenEvent()
