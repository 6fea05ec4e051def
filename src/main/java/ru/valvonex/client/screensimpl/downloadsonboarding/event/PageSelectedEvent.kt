/*
 * A ScreenEvent that carries the selected page as an Int index.
 */
package ru.valvonex.client.screensimpl.downloadsonboarding.event

import ru.valvonex.client.arch.event.ScreenEvent

class PageSelectedEvent(val page: Int) : ScreenEvent()
