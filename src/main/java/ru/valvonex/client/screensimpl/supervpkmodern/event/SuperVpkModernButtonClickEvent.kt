package ru.valvonex.client.screensimpl.supervpkmodern.event

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Screen event carrying the Int number of a clicked button.
 */
class SuperVpkModernButtonClickEvent(val buttonNum: Int) : ScreenEvent()
