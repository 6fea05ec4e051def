/*
 * Screen event carrying the pager index of the story being advanced to.
 */
package ru.valvonex.client.screensimpl.supervpkstories.event

import ru.valvonex.client.arch.event.ScreenEvent

class SuperVpkNextStoryButtonClickEvent(val position: Int) : ScreenEvent()
