/*
 * A field-less ScreenEvent subclass, matched by handlers only through its type.
 */
package ru.valvonex.client.screensimpl.longclickcontent.event

import ru.valvonex.client.arch.event.ScreenEvent

class WatchLaterClickScreenEvent : ScreenEvent()
