/*
 * Bus event carrying the position of the block whose about informer was clicked.
 */
package ru.valvonex.pages.event

import ru.valvonex.client.arch.event.ScreenEvent

data class BlockAboutInformerClickEvent(val blockPosition: Int) : ScreenEvent()
