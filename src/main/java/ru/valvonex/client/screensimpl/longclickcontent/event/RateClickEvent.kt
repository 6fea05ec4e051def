/*
 * A field-less ScreenEvent; its class alone carries the meaning to whoever handles it.
 */
package ru.valvonex.client.screensimpl.longclickcontent.event

import ru.valvonex.client.arch.event.ScreenEvent

class RateClickEvent : ScreenEvent()
